/*
 * Maps nullable payment DTOs to response types: null strings become empty and null numbers become
 * zero, while paymentDate passes through unchanged.
 */
@file:JvmName("CreditPostPaymentResponseKt")

package me.greenlight.platform.core.data.credit.application

fun CreditPostPaymentResponseDTO.toCreditPostPaymentResponse() = CreditPostPaymentResponse(
    token = token.orEmpty(),
    status = status.orEmpty(),
    paymentDate = paymentDate,
    amount = amount ?: 0.0,

)

/**
 * Unlike the one-off payment mapper, amount stays nullable here, so a missing amount is not
 * zeroed.
 */
fun CreditPostScheduledPaymentResponseDTO.toCreditPostScheduledPaymentResponse() = CreditPostScheduledPaymentResponse(
    fundingSourceId = fundingSourceId ?: 0,
    amountType = amountType.orEmpty(),
    paymentScheduleType = paymentScheduleType.orEmpty(),
    token = token.orEmpty(),
    status = status.orEmpty(),
    paymentDate = paymentDate,
    amount = amount,
)
