/*
 * Callable handler that clears the error held by the shared OTP state manager.
 */
package com.banking.bankinglibrary.mfa

class ConfirmOptionClearError(
    val stateManager: InitiateOTPStateManager
) : () -> Unit {
    override fun invoke() {
        stateManager.clearError()
    }

}
