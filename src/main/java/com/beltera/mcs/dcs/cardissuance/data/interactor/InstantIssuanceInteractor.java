/*
 * Sends three stateless requests, each taking a params map and wrapping the caller's
 * InstantIssuanceInteractorListener in an anonymous DcsApi listener that forwards success or error
 * unchanged. getInstantIssuanceDetails and acceptCard return the same InstantCardInfoResponse type
 * but report to different listener methods, so the listener can tell which request answered. No
 * order is enforced here; the caller decides the sequence.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.InstantIssuanceInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;

import java.util.Map;

/**
 * Issues the card at once: fetches the issued card's details, reports whether the user takes the
 * card and tells the server the issuance is done. The answers go to the listener as they come.
 */
public class InstantIssuanceInteractor {

    /**
     * Calls DcsApi.instantIssuance. The reply arrives through onIssuanceDetailsSuccess, not
     * through onInstantIssuanceSuccess, which belongs to acceptCard.
     */
    public void getInstantIssuanceDetails(Context context, Map<String, String> params,
                                          final InstantIssuanceInteractorListener listener) {
        DcsApi.get(context).instantIssuance(params, new DcsApiResListener.Listener<InstantCardInfoResponse>() {
            @Override
            public void onResponse(InstantCardInfoResponse response) {
                listener.onIssuanceDetailsSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.onIssuanceDetailsFailure(errorType, message);
            }
        });
    }

    /**
     * It shares its response type with getInstantIssuanceDetails, but its success goes to
     * onInstantIssuanceSuccess and its error to onInstantIssuanceFailure.
     */
    public void acceptCard(Context context, Map<String, String> params,
                           final InstantIssuanceInteractorListener listener) {
        DcsApi.get(context).acceptCard(params, new DcsApiResListener.Listener<InstantCardInfoResponse>() {
            @Override
            public void onResponse(InstantCardInfoResponse response) {
                listener.onInstantIssuanceSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.onInstantIssuanceFailure(errorType, message);
            }
        });
    }

    /**
     * The reply is a BaseDcsResponse with no card details, and the params map goes to
     * updateInstantIssuance untouched.
     */
    public void updateInstantIssuance(Context context, Map<String, String> params,
                                      final InstantIssuanceInteractorListener listener) {
        DcsApi.get(context).updateInstantIssuance(params, new DcsApiResListener.Listener<BaseDcsResponse>() {
            @Override
            public void onResponse(BaseDcsResponse response) {
                listener.onUpdateInstantIssuanceSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.onUpdateInstantIssuanceFailure(errorType, message);
            }
        });
    }
}
