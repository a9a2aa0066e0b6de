/*
 * Callback pairs that UserVerificationInteractor calls: one pair for the verify answer or error,
 * and one for the resend-code answer or error.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.ResendOtpResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.VerifyUserResponse;

/**
 * Gets the answers of the user verification requests.
 */
public interface UserVerificationInteractorListener {

    void onVerifyUserSuccess(VerifyUserResponse verifyUserResponse);

    void onVerifyUserFailure(ErrorType errorType, String message);

    /**
     * The resend answer carries a state status and the tenure channels the code may go to.
     */
    void onResendOtpSuccess(ResendOtpResponse resendOtpResponse);

    void onResendOtpFailure(ErrorType errorType, String message);
}
