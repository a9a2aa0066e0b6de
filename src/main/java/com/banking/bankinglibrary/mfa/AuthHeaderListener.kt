package com.banking.bankinglibrary.mfa

import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.VerifyOTPResponseModel

/**
 * Receives the outcome of an OTP verification and asks for the access token with the
 * authorization header it produced (ProfileLinkingInteractor).
 */
interface AuthHeaderListener {
    fun onOtpVerified(response: VerifyOTPResponseModel?)

    fun onOtpErrorResponse(errorResponse: ErrorResponse)

    fun requestAccessToken(authHeaderValue: String)
}
