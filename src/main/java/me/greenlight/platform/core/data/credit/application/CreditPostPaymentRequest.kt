/*
 * Payment request with a funding source id, an amount type and an optional amount.
 */
package me.greenlight.platform.core.data.credit.application

data class CreditPostPaymentRequest(
    val fundingSourceId: Int,
    val paymentAmountType: String,
    val amount: Double?
)
