/*
 * Sends three stateless requests for adding a card to a wallet. Each wraps one
 * PushProvisioningInteractorListener in an anonymous DcsApi listener that forwards success, or the
 * error type and message, unchanged. Inputs are a card reference string and two typed request
 * objects rather than maps. The class neither keeps the card reference from the first reply nor
 * passes it to the next request, so the caller carries values from one reply into the following
 * request.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.PushProvisioningInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.GetCardRefIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.PushProvisioningPayloadRequest;
import com.beltera.mcs.dcs.cardissuance.data.model.PushProvisioningPayloadResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.PushProvisioningSendResultRequest;

/**
 * Adds the issued card to a wallet: fetches the card reference and the encrypted card data, and
 * reports how adding went. The answers go to the listener as they come.
 */
public class PushProvisioningInteractor {

    /**
     * cardRefId is sent as given to DcsApi.getGetCardRefId. The GetCardRefIdResponse goes to
     * getGetCardRefIdSuccess without a status check.
     */
    public void getGetCardRefId(Context context, String cardRefId, final PushProvisioningInteractorListener listener) {
        DcsApi.get(context).getGetCardRefId(cardRefId, new DcsApiResListener.Listener<GetCardRefIdResponse>() {
            @Override
            public void onResponse(GetCardRefIdResponse response) {
                listener.getGetCardRefIdSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.getGetCardRefIdFailure(errorType, message);
            }
        });
    }

    /**
     * The PushProvisioningPayloadResponse is forwarded whole to pushProvisioningSuccess; reading
     * the payload from it is left to the listener.
     */
    public void getPushProvisioningPayload(Context context, PushProvisioningPayloadRequest request,
                                           final PushProvisioningInteractorListener listener) {
        DcsApi.get(context).getPushProvisioningPayload(request, new DcsApiResListener.Listener<PushProvisioningPayloadResponse>() {
            @Override
            public void onResponse(PushProvisioningPayloadResponse response) {
                listener.pushProvisioningSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.pushProvisioningFailure(errorType, message);
            }
        });
    }

    /**
     * The reply is a plain DcsResponse. A failed send reaches sendProvisioningResultFailure only,
     * and nothing here retries it.
     */
    public void sendProvisioningResult(Context context, PushProvisioningSendResultRequest request,
                                       final PushProvisioningInteractorListener listener) {
        DcsApi.get(context).sendProvisioningResult(request, new DcsApiResListener.Listener<DcsResponse>() {
            @Override
            public void onResponse(DcsResponse response) {
                listener.sendProvisioningResultSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.sendProvisioningResultFailure(errorType, message);
            }
        });
    }
}
