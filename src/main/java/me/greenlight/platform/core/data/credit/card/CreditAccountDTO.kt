/*
 * Holds a credit account's status as received, which may be absent.
 */
package me.greenlight.platform.core.data.credit.card

data class CreditAccountDTO(
    val status: CreditAccountStatus?
)
