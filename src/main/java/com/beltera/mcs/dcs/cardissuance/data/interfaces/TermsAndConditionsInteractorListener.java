/*
 * Callback pairs for fetching the terms and for sending the terms update, each failure carrying an
 * ErrorType and a message.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsUpdateResponse;

/**
 * Gets the answers of the terms and conditions requests.
 */
public interface TermsAndConditionsInteractorListener {

    void fetchTermsSuccess(TermsResponse response);

    void fetchTermsFailure(ErrorType errorType, String errorMessage);

    /**
     * termsSuccess receives a TermsUpdateResponse, the answer to the update request, unlike
     * fetchTermsSuccess, which receives the fetch answer.
     */
    void termsSuccess(TermsUpdateResponse response);

    void termsFailure(ErrorType errorType, String errorMessage);
}
