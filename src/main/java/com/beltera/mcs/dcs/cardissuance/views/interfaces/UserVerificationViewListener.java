package com.beltera.mcs.dcs.cardissuance.views.interfaces;


/**
 * The user verification screens, told how the verification went.
 */
public interface UserVerificationViewListener {

    void onVerifyUserSuccess();

    void onVerifyFailed(int errorCode, String message);

    void onResendOtpSuccess();

    void dismissLoadingView();

    void showToastMessage(String message);
}
