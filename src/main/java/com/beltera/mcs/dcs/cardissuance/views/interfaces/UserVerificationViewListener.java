/*
 * Callbacks for user verification: a failed check carries an int error code and a message, unlike
 * the ErrorType of handleDcsError, and resending the one-time code has its own success callback.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;

/**
 * The user verification screens, told how the verification went.
 */
public interface UserVerificationViewListener {

    void onVerifyUserSuccess();

    void onVerifyFailed(int errorCode, String message);

    void onResendOtpSuccess();

    void dismissLoadingView();

    void showToastMessage(String message);

    void handleDcsError(Activity activity, ErrorType errorType, String errorMessage, boolean shouldLogout);

    void showLoadingView(Activity activity);
}
