/*
 * Request to set a spend limit; amount may be null.
 */
package me.greenlight.platform.core.data.credit.account

data class CreditSpendLimitRequest(
        val amount: Int?,
        val active: Boolean,
)
