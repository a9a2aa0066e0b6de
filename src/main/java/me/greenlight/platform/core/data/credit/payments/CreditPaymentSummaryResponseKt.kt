/*
 * Maps the nullable summary DTO to CreditPaymentSummaryResponse, and JvmName fixes the Java class
 * name.
 */
@file:JvmName("CreditPaymentSummaryResponseKt")

package me.greenlight.platform.core.data.credit.payments

/**
 * Null flags become false and a null remainingMinPaymentDue becomes 0.00, while pastDueBalance and
 * the other fields stay nullable.
 */
fun CreditPaymentSummaryResponseDTO.toCreditPaymentSummaryResponse() = CreditPaymentSummaryResponse(
    isAutoPay = isAutoPay ?: false,
    hasScheduledPayment = hasScheduledPayment ?: false,
    autoPaymentType = autoPaymentType,
    state = state,
    scheduledPayment = scheduledPayment,
    nextPaymentDue = nextPaymentDue,
    pastDueBalance = pastDueBalance,
    remainingMinPaymentDue = remainingMinPaymentDue ?: 0.00,
    autoPay = autopay
)
