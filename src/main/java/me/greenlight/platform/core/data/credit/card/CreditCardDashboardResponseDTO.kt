/*
 * Wire form of the card dashboard data; every field is nullable, including the header.
 */
package me.greenlight.platform.core.data.credit.card

data class CreditCardDashboardResponseDTO(
    val cardHeader: String?,
    val status: CreditCardStatus?,
    val balance: Double?,
    val paymentDueDate: String?,
    val currentPaymentStatus: CurrentPaymentStatus?,
)
