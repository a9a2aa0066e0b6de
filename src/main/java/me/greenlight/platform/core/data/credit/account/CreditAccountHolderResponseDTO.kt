/*
 * Network form of the holder response, where the mailing address may be absent.
 */
package me.greenlight.platform.core.data.credit.account

import me.greenlight.platform.core.data.credit.MailingAddress

data class CreditAccountHolderResponseDTO(
    val mailingAddress: MailingAddress?,
) {

    companion object {}
}
