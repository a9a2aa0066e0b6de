/*
 * All-nullable payment result; toCreditPostPaymentResponse fills missing fields with defaults.
 */
package me.greenlight.platform.core.data.credit.application

data class CreditPostPaymentResponseDTO(
    val token: String?,
    val status: String?,
    val paymentDate: String?,
    val amount: Double?
)
