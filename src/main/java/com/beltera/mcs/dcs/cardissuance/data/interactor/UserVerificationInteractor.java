/*
 * Passes a user-verification request and a resend-code request to the DcsApi instance obtained
 * from the given context. Each answer is relayed to the matching method of the caller's
 * UserVerificationInteractorListener. The result reaches the caller only through that listener,
 * never as a return value, so the listener must still be able to handle a callback after the call
 * returns. The interactor itself keeps no state between calls.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.UserVerificationInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.ResendOtpResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.VerifyUserResponse;

import java.util.Map;

/**
 * Sends the user verification code and asks for a new one; the answers go to the listener as they
 * come.
 */
public class UserVerificationInteractor {

    /**
     * The params map goes to DcsApi unchanged. A success answer is forwarded to
     * onVerifyUserSuccess, and an error is forwarded with its ErrorType and message to
     * onVerifyUserFailure.
     */
    public void verifyUser(Context context, Map<String, String> params, final UserVerificationInteractorListener listener) {
        DcsApi.get(context).verifyUser(params, new DcsApiResListener.Listener<VerifyUserResponse>() {
            @Override
            public void onResponse(VerifyUserResponse response) {
                listener.onVerifyUserSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.onVerifyUserFailure(errorType, message);
            }
        });
    }

    /**
     * Same shape as verifyUser, except the answer is a ResendOtpResponse and goes to the
     * onResendOtp pair of callbacks.
     */
    public void resendOtp(Context context, Map<String, String> params, final UserVerificationInteractorListener listener) {
        DcsApi.get(context).resendOtp(params, new DcsApiResListener.Listener<ResendOtpResponse>() {
            @Override
            public void onResponse(ResendOtpResponse response) {
                listener.onResendOtpSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message) {
                listener.onResendOtpFailure(errorType, message);
            }
        });
    }
}
