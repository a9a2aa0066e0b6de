package com.banking.bankinglibrary.mfa

/**
 * Passes each InitiateOTPViewModel it receives to the controller's showVerificationScreen. invoke
 * and onInitiateOtpChanged behave the same.
 */
private class ShowVerificationScreenReference(private val mfaConfirmAddOrEditOptionController: MFAConfirmAddOrEditOptionController) :
    (InitiateOTPViewModel) -> Unit {
    fun onInitiateOtpChanged(initiateOTPResponse: InitiateOTPViewModel) {
        mfaConfirmAddOrEditOptionController.showVerificationScreen(initiateOTPResponse)
    }

    override fun invoke(p1: InitiateOTPViewModel) {
        onInitiateOtpChanged(p1)
    }
}
