package com.banking.bankinglibrary.mfa

/**
 * Passes each InitiateOTPResponseHolder it receives to the controller's navigateToVerifyOTP. invoke
 * and onInitiateOtpChanged behave the same.
 */
private class ShowVerificationScreenReference(private val mfaConfirmAddOrEditOptionController: MFAConfirmAddOrEditOptionController) :
    (InitiateOTPResponseHolder) -> Unit {
    fun onInitiateOtpChanged(initiateOTPResponse: InitiateOTPResponseHolder) {
        mfaConfirmAddOrEditOptionController.navigateToVerifyOTP(initiateOTPResponse)
    }

    override fun invoke(p1: InitiateOTPResponseHolder) {
        onInitiateOtpChanged(p1)
    }
}
