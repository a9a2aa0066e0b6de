/*
 * Scheduled payment result; the mapper turns a missing fundingSourceId into 0 and missing strings
 * into empty.
 */
package me.greenlight.platform.core.data.credit.application

data class CreditPostScheduledPaymentResponse(
    val fundingSourceId: Int,
    val amountType: String,
    val paymentScheduleType : String,
    val token: String,
    val status: String,
    val paymentDate: String?,
    val amount: Double?
)
