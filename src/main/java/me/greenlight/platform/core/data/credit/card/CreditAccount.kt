/*
 * Wraps a credit account's single, non-null lifecycle status.
 */
package me.greenlight.platform.core.data.credit.card

data class CreditAccount(
    val status: CreditAccountStatus,
)
