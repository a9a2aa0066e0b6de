/*
 * Holds a funding source id, an amount type and an optional amount for an enable-autopay request.
 */
package me.greenlight.platform.core.data.credit.autopay

data class CreditEnableAutoPayRequest(
    val fundingSourceId: Int,
    val amountType: String,
    val amount: Double?
)
