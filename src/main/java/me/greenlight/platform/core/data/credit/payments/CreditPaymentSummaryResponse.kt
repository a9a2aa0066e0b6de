/*
 * Carries a payment summary in which the two flags and remainingMinPaymentDue are non-null, while
 * state, scheduledPayment, nextPaymentDue, pastDueBalance and autoPay may be null.
 */
package me.greenlight.platform.core.data.credit.payments

import me.greenlight.platform.core.data.credit.Payment
import me.greenlight.platform.core.data.credit.autopay.AutoPay

/**
 * isAutoPay and autoPay are separate fields; nothing here ties the flag to whether autoPay is
 * null.
 */
data class CreditPaymentSummaryResponse(
    val isAutoPay: Boolean,
    val hasScheduledPayment: Boolean,
    val autoPaymentType: String?,
    val state: CreditPaymentState?,
    val scheduledPayment: Payment?,
    val nextPaymentDue: String?,
    val pastDueBalance: Double?,
    val remainingMinPaymentDue: Double,
    val autoPay: AutoPay?
)
