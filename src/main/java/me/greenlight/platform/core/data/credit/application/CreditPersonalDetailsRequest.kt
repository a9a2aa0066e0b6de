/*
 * Groups an email address, phone number and mailing address as one value.
 */
package me.greenlight.platform.core.data.credit.application

import me.greenlight.platform.core.data.credit.MailingAddress

data class CreditPersonalDetailsRequest(
    val emailAddress: String,
    val phoneNumber: String,
    val mailingAddress: MailingAddress
)
