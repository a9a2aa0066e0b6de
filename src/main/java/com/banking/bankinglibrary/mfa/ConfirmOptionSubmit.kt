/*
 * Turns the confirm screen's current state into an OTP initiation request and passes it to the
 * controller's options state. The body holds either a single phone entry or a single email entry,
 * depending on isPhone, and it is built on every call even when it is not sent.
 */
package com.banking.bankinglibrary.mfa

import androidx.compose.runtime.MutableState

import com.banking.core.models.request.InitiateOTPRequestBody

import unnamed.ContactActionType
import unnamed.MfaContactOption

class ConfirmOptionSubmit(
    private val isPhone: Boolean,
    private val selectedOption: MutableState<String>,
    private val mfaContactOption: MfaContactOption,
    private val phoneNumber: MutableState<String>,
    private val countryCode: MutableState<String>,
    private val isEditFlow: Boolean,
    private val email: MutableState<String>,
    private val controller: MFAConfirmAddOrEditOptionController
) : () -> Unit {
    override fun invoke() {
        val requestBody: InitiateOTPRequestBody =
            if (isPhone) {
                // Any label other than "Text me a code" selects VOICE, so an unset or empty
                // selection also sends VOICE.
                val type = if (selectedOption.value == "Text me a code") "SMS" else "VOICE"

                // The action id stays null when the contact option has no action of the matching
                // type.
                val action =
                    if (type == "SMS") mfaContactOption.actions.firstOrNull { it.type == ContactActionType.Text }
                    else mfaContactOption.actions.firstOrNull { it.type == ContactActionType.Call }

                InitiateOTPRequestBody(
                    phoneNumber = InitiateOTPRequestBody.PhoneNumberModel(
                        values = listOf(
                            InitiateOTPRequestBody.IdModel(
                                id = action?.id,
                                contact = phoneNumber.value,
                                type = type,
                                countryCode = countryCode.value.replace("+", ""),
                            )
                        )
                    )
                )
            } else {
                InitiateOTPRequestBody(
                    email = InitiateOTPRequestBody.EmailModel(
                        if (isEditFlow) mfaContactOption.actions.first().id else null,
                        email.value
                    )
                )
            }
        // Submits only while a state manager exists and is not loading
        if(controller.initiateOTPStateManager?.isLoading()!=false)return
        // With a null options state, the safe call makes this a no-op and the request is dropped.
        controller.mfaOptionsState?.requestInitiateOTP(requestBody)
    }
}
