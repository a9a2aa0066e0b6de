package com.banking.bankinglibrary.mfa

import com.banking.core.models.request.InitiateOTPRequestBody

/**
 * What an MFA screen calls to ask for a one-time code for the chosen contact
 * (InitiateOTPInteractor runs the request).
 */
interface InitiateOTPCallback {
    fun requestInitiateOTP(initiateOTPRequestBody: InitiateOTPRequestBody)
}
