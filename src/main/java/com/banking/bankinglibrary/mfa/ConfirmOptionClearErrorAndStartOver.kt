/*
 * Callable handler that first clears the OTP state manager's error and then tells the controller
 * to start over.
 */
package com.banking.bankinglibrary.mfa

class ConfirmOptionClearErrorAndStartOver(
    private val stateManager: InitiateOTPStateManager,
    private val controller: MFAConfirmAddOrEditOptionController
) : () -> Unit {
    override fun invoke() {
        stateManager.clearError()
        controller.startOver()
    }

}
