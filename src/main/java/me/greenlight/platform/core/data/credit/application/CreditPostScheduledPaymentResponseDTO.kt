/*
 * Holds the nullable fields of a scheduled-payment response, any of which may be absent.
 */
package me.greenlight.platform.core.data.credit.application

data class CreditPostScheduledPaymentResponseDTO(
    val fundingSourceId: Int?,
    val amountType: String?,
    val paymentScheduleType: String?,
    val token: String?,
    val status: String?,
    val paymentDate: String?,
    val amount: Double?
) {
    companion object {}
}
