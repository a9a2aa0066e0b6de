@file:JvmName("CreditAccountHolderResponseKt")

package me.greenlight.platform.core.data.credit.account

import me.greenlight.platform.core.data.credit.MailingAddress

// A missing mailing address becomes an address with all fields empty
fun CreditAccountHolderResponseDTO.toCreditAccountHolderResponse(): CreditAccountHolderResponse {
    // Callers never receive null here, so blank fields must be read as no address.
    return CreditAccountHolderResponse(
        mailingAddress ?: MailingAddress(
            "",
            "",
            "",
            "",
            ""
        )
    )
}
