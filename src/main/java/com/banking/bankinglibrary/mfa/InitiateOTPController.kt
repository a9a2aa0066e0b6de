/*
 * Receives an OTP initiation's result, error and loading changes; the binder plugs in
 * InitiateOTPStateManager here.
 */
package com.banking.bankinglibrary.mfa

import com.banking.core.models.response.ErrorResponse

interface InitiateOTPController {
    fun showError(errorResponse: ErrorResponse?)
    fun showInitiateOTPResponse(response: InitiateOTPResponseHolder?)
    fun showLoading()
    fun hideLoading()
}
