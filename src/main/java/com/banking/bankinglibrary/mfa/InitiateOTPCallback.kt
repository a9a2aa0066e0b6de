package com.banking.bankinglibrary.mfa

import com.banking.core.models.request.InitiateOTPRequestBody
import unnamed.MfaContactOption

/**
 * What an MFA screen calls to ask for a one-time code for the chosen contact
 * (InitiateOTPInteractor runs the request).
 */
interface InitiateOTPCallback {
    fun requestInitiateOTP(initiateOTPRequestBody: InitiateOTPRequestBody)

    /**
     * Asks for a code for a contact the user typed in: a phone number (with its country code)
     * texted or called as selectedOption says, or an email address. When editing, the option
     * being replaced is given.
     */
    fun onConfirmContact(contact: String, isPhone: Boolean, selectedOption: String, mfaContactOption: MfaContactOption?)
}
