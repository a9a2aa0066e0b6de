/*
 * Domain form of the dashboard data, in which the card header is required and the other fields may
 * be null.
 */
package me.greenlight.platform.core.data.credit.card

data class CreditCardDashboardResponse(
    val cardHeader: String,
    val status: CreditCardStatus?,
    val balance: Double?,
    val paymentDueDate: String?,
    val currentPaymentStatus: CurrentPaymentStatus?,
)
