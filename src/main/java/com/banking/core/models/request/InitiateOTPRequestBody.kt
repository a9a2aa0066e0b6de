package com.banking.core.models.request

/**
 * Body of the one-time-code INITIATE call: the phone number or the email the code goes to.
 */
data class InitiateOTPRequestBody(
    val phoneNumber: PhoneNumberModel? = null,
    val email: EmailModel? = null
) {
    data class PhoneNumberModel(
        val values: List<IdModel>
    )

    /**
     * A contact option: the id of a stored one, or a new number with its type (SMS or VOICE)
     * and country code.
     */
    data class IdModel(
        val id: String? = null,
        val contact: String? = null,
        val type: String? = null,
        val countryCode: String? = null
    )

    data class EmailModel(
        val id: String? = null,
        val contact: String? = null
    )
}
