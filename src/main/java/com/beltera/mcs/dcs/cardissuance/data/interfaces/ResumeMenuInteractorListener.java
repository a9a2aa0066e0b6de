/*
 * One callback pair for the application reference request: success gets an AppReferenceIdResponse,
 * and failure gets an ErrorType and a message.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;

/**
 * Gets the answer of the application reference request.
 */
public interface ResumeMenuInteractorListener {

    void getApplicationReferenceSuccess(AppReferenceIdResponse response);

    void getApplicationReferenceFailure(ErrorType errorType, String message);
}
