/*
 * Callback pairs for fetching the dynamic form and for sending the customer info payload. Failures
 * give an ErrorType and a message.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse;

/**
 * Gets the answers of the dynamic form requests.
 */
public interface DynamicFormInteractorListener {

    void fetchDynamicFormSuccess(DynamicFormResponse response);

    void fetchDynamicFormFailure(ErrorType errorType, String message);

    /**
     * The customer info send answers with only the base status.
     */
    void sendCustomerInfoPayloadSuccess(BaseDcsResponse baseDcsResponse);

    void sendCustomerInfoPayloadFailure(ErrorType errorType, String message);
}
