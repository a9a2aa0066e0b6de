/*
 * Provides eight stateless wrappers around DcsApi calls, one per journey step that has no screen.
 * Each builds an anonymous DcsApi listener that passes the success response, or the error type and
 * message, straight to the matching pair of methods on one DcsJourneyNoUiInteractorListener. No
 * status check, retry or ordering is done here. A response carrying a failure status still arrives
 * through the success method, and the caller decides which step follows which.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.DcsJourneyNoUiInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.AddCardResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditDecisioningResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DuplicateCardCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductDetailsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.RiskAssessmentResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ValidateLocationRequest;
import com.beltera.mcs.dcs.cardissuance.data.model.VerificationMethodTypeResponse;

import java.util.Map;

/**
 * Runs the journey steps that have no screen of their own (duplicate, credit and risk checks,
 * verification method, user acceptance, location, adding the card); the answers go to the listener
 * as they come.
 */
public class DcsJourneyNoUiInteractor {

    /**
     * The params map is handed to DcsApi as given. The result arrives as duplicateDetectionSuccess
     * with a DuplicateCardCheckResponse, or as duplicateDetectionFailure.
     */
    public void duplicateDetection(Context context, Map<String, String> params, final DcsJourneyNoUiInteractorListener listener) {
        DcsApi.get(context).duplicateDetection(params, new DcsApiResListener.Listener<DuplicateCardCheckResponse>() {
            @Override
            public void onResponse(DuplicateCardCheckResponse response) {
                listener.duplicateDetectionSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.duplicateDetectionFailure(errorType, message);
            }
        });
    }

    /**
     * The reply is a VerificationMethodTypeResponse sent to verificationMethodSuccess; errors go
     * to verificationMethodFailure with type and message unchanged.
     */
    public void getVerificationMethod(Context context, Map<String, String> params, final DcsJourneyNoUiInteractorListener listener) {
        DcsApi.get(context).getVerificationMethod(params, new DcsApiResListener.Listener<VerificationMethodTypeResponse>() {
            @Override
            public void onResponse(VerificationMethodTypeResponse response) {
                listener.verificationMethodSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.verificationMethodFailure(errorType, message);
            }
        });
    }

    /**
     * No request data is passed from this method, only the context and the listener. The
     * CreditCheckResponse goes to checkCreditSuccess.
     */
    public void checkCredit(Context context, final DcsJourneyNoUiInteractorListener listener) {
        DcsApi.get(context).checkCredit(new DcsApiResListener.Listener<CreditCheckResponse>() {
            @Override
            public void onResponse(CreditCheckResponse response) {
                listener.checkCreditSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.checkCreditFailure(errorType, message);
            }
        });
    }

    /**
     * Like checkCredit, this passes no request data. Its reply is a separate
     * CreditDecisioningResponse type that reports through its own pair of listener methods, so the
     * two credit calls never share a callback.
     */
    public void decisioningCredit(Context context, final DcsJourneyNoUiInteractorListener listener) {
        DcsApi.get(context).decisioningCredit(new DcsApiResListener.Listener<CreditDecisioningResponse>() {
            @Override
            public void onResponse(CreditDecisioningResponse response) {
                listener.decisioningCreditSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.decisioningCreditFailure(errorType, message);
            }
        });
    }

    /**
     * The params map is sent unchanged. The reply arrives as a RiskAssessmentResponse through
     * checkRiskSuccess, or as checkRiskFailure.
     */
    public void checkRisk(Context context, Map<String, String> params, final DcsJourneyNoUiInteractorListener listener) {
        DcsApi.get(context).checkRisk(params, new DcsApiResListener.Listener<RiskAssessmentResponse>() {
            @Override
            public void onResponse(RiskAssessmentResponse response) {
                listener.checkRiskSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.checkRiskFailure(errorType, message);
            }
        });
    }

    /**
     * The reply type is AddCardResponse; the success path forwards it without reading it.
     */
    public void addCard(Context context, Map<String, String> params, final DcsJourneyNoUiInteractorListener listener) {
        DcsApi.get(context).addCard(params, new DcsApiResListener.Listener<AddCardResponse>() {
            @Override
            public void onResponse(AddCardResponse response) {
                listener.addCardSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.addCardFailure(errorType, message);
            }
        });
    }

    /**
     * The reply is a ProductDetailsResponse, delivered through onUserAcceptanceSuccess; errors go
     * to onUserAcceptanceFailure.
     */
    public void getUserAcceptanceDetails(Context context, Map<String, String> params, final DcsJourneyNoUiInteractorListener listener) {
        DcsApi.get(context).getUserAcceptanceDetails(params, new DcsApiResListener.Listener<ProductDetailsResponse>() {
            @Override
            public void onResponse(ProductDetailsResponse response) {
                listener.onUserAcceptanceSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.onUserAcceptanceFailure(errorType, message);
            }
        });
    }

    /**
     * This is the only method here that takes a typed request, ValidateLocationRequest, rather
     * than a string map. The reply is a plain DcsResponse.
     */
    public void validateLocation(Context context, ValidateLocationRequest request, final DcsJourneyNoUiInteractorListener listener) {
        DcsApi.get(context).validateLocation(request, new DcsApiResListener.Listener<DcsResponse>() {
            @Override
            public void onResponse(DcsResponse response) {
                listener.validateLocationSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.validateLocationFailure(errorType, message);
            }
        });
    }
}
