/*
 * Sends two stateless requests keyed by the same int journey id: one fetches the terms, the other
 * reports them accepted. Each wraps one TermsAndConditionsInteractorListener in an anonymous
 * DcsApi listener that forwards the reply, or the error type and message, unchanged. Nothing here
 * makes the update wait for the fetch.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.TermsAndConditionsInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsUpdateResponse;

/**
 * Fetches the terms and conditions of a journey step and reports their acceptance; the answers
 * go to the listener as they come.
 */
public class TermsAndConditionsInteractor {

    /**
     * Uses the same DcsApi.getTermsConditions call as SignatureInteractor, reporting through
     * fetchTermsSuccess or fetchTermsFailure without a status check.
     */
    public void fetchTermsAndConditions(Context context, int journeyId,
                                        final TermsAndConditionsInteractorListener listener) {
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
     * Sends only the journey id, with none of the terms' content. Success arrives as termsSuccess
     * with a TermsUpdateResponse, a different type from the fetch's TermsResponse.
     */
    public void updateTermsAndConditions(Context context, int journeyId,
                                         final TermsAndConditionsInteractorListener listener) {
        DcsApi.get(context).updateTermsConditions(journeyId, new DcsApiResListener.Listener<TermsUpdateResponse>() {
            @Override
            public void onResponse(TermsUpdateResponse response) {
                listener.termsSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.termsFailure(errorType, message);
            }
        });
    }
}
