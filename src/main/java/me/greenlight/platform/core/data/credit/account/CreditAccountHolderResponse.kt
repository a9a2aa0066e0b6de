/*
 * Holds the account holder's mailing address, which here is never null.
 */
package me.greenlight.platform.core.data.credit.account

import me.greenlight.platform.core.data.credit.MailingAddress

data class CreditAccountHolderResponse(
    val mailingAddress: MailingAddress,
)
