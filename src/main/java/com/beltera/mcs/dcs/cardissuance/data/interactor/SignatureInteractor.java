/*
 * Sends three stateless requests around the signing step. Each wraps one
 * SignatureInteractorListener in an anonymous DcsApi listener that forwards success, or the error
 * type and message, unchanged. The check items and the terms are fetched by separate calls and
 * reported through separate listener methods. The class does not order those fetches, and
 * sendSignature does not wait for either of them.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.volley.DcsMultipartRequest;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.SignatureInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsResponse;

import java.util.List;
import java.util.Map;

/**
 * Fetches what the user signs and the terms that go with it, and sends the signature; the answers
 * go to the listener as they come.
 */
public class SignatureInteractor {

    /**
     * contentId is sent as given. The SignatureResponse goes to fetchDataSuccess and errors go to
     * fetchDataFailure, with no status check.
     */
    public void fetchSignatureData(Context context, int contentId, final SignatureInteractorListener listener) {
        DcsApi.get(context).getSignatureCheckItem(contentId, new DcsApiResListener.Listener<SignatureResponse>() {
            @Override
            public void onResponse(SignatureResponse response) {
                listener.fetchDataSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.fetchDataFailure(errorType, message);
            }
        });
    }

    /**
     * This is the same getTermsConditions request that TermsAndConditionsInteractor sends, but it
     * reports through this listener's fetchTermsSuccess and fetchTermsFailure.
     */
    public void fetchTermsAndConditions(Context context, int journeyId, final SignatureInteractorListener listener) {
        DcsApi.get(context).getTermsConditions(journeyId, new DcsApiResListener.Listener<TermsResponse>() {
            @Override
            public void onResponse(TermsResponse response) {
                listener.fetchTermsSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.fetchTermsFailure(errorType, message);
            }
        });
    }

    /**
     * journeyId is a String here, while the fetch methods take int ids. fileParameters is a list
     * of maps from name to multipart data part and is passed on unchanged.
     */
    public void sendSignature(Context context, String contentQuery, String signature, String journeyId,
                              List<Map<String, DcsMultipartRequest.DataPart>> fileParameters,
                              final SignatureInteractorListener listener) {
        DcsApi.get(context).sendSignature(contentQuery, journeyId, signature, fileParameters,
                new DcsApiResListener.Listener<BaseDcsResponse>() {
                    @Override
                    public void onResponse(BaseDcsResponse response) {
                        listener.sendSignatureSuccess(response);
                    }

                    @Override
                    public void onErrorResponse(ErrorType errorType, String message) {
                        listener.sendSignatureFailure(errorType, message);
                    }
                });
    }
}
