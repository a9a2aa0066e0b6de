/*
 * Payment result, non-null except paymentDate; produced from CreditPostPaymentResponseDTO by the
 * mapper.
 */
package me.greenlight.platform.core.data.credit.application

data class CreditPostPaymentResponse(
    val token: String,
    val status: String,
    val paymentDate: String?,
    val amount: Double
)
