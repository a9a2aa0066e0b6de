/*
 * Three callback pairs: fetching the signature step's data, fetching the terms, and sending the
 * signature. Each failure gets an ErrorType and an error message.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsResponse;

/**
 * Gets the answers of the signature requests.
 */
public interface SignatureInteractorListener {

    void fetchDataSuccess(SignatureResponse response);

    void fetchDataFailure(ErrorType errorType, String errorMessage);

    void fetchTermsSuccess(TermsResponse response);

    void fetchTermsFailure(ErrorType errorType, String errorMessage);

    /**
     * Sending the signature answers with only the base status, so its result is the response
     * status.
     */
    void sendSignatureSuccess(BaseDcsResponse response);

    void sendSignatureFailure(ErrorType errorType, String errorMessage);
}
