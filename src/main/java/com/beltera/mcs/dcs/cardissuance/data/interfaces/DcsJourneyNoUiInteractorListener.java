/*
 * Success and failure callback pairs for eight steps: verification method, duplicate card check,
 * user acceptance, location validation, adding the card, credit check, risk assessment and credit
 * decisioning. Each success method gets its step's parsed answer, and each failure method gets an
 * ErrorType and a string.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.AddCardResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditDecisioningResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DuplicateCardCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductDetailsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.RiskAssessmentResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.VerificationMethodTypeResponse;

/**
 * Gets the answers of the journey steps that run without a screen of their own.
 */
public interface DcsJourneyNoUiInteractorListener {

    void verificationMethodSuccess(VerificationMethodTypeResponse verificationMethod);

    void verificationMethodFailure(ErrorType errorType, String errorCode);

    /**
     * DuplicateCardCheckResponse adds no fields to BaseDcsResponse, so the outcome of the check
     * has to be read from its response status.
     */
    void duplicateDetectionSuccess(DuplicateCardCheckResponse success);

    void duplicateDetectionFailure(ErrorType errorType, String errorCode);

    /**
     * User acceptance answers with a ProductDetailsResponse, which carries the product details,
     * issuance policy and state status rather than a bare status.
     */
    void onUserAcceptanceSuccess(ProductDetailsResponse productDetailsResponse);

    void onUserAcceptanceFailure(ErrorType errorType, String errorCode);

    /**
     * The validateLocation answer is a DcsResponse, which holds only the status.
     */
    void validateLocationSuccess(DcsResponse dcsResponse);

    void validateLocationFailure(ErrorType errorType, String errorCode);

    void addCardSuccess(AddCardResponse addCardResponse);

    void addCardFailure(ErrorType errorType, String errorCode);

    /**
     * CreditCheckResponse and RiskAssessmentResponse each carry an accept flag in their data list.
     * The decision lives in that flag, separate from which callback was called.
     */
    void checkCreditSuccess(CreditCheckResponse creditCheckResponse);

    void checkCreditFailure(ErrorType errorType, String errorCode);

    void checkRiskSuccess(RiskAssessmentResponse riskAssessmentResponse);

    void checkRiskFailure(ErrorType errorType, String errorCode);

    void decisioningCreditSuccess(CreditDecisioningResponse creditDecisioningResponse);

    void decisioningCreditFailure(ErrorType errorType, String errorCode);
}
