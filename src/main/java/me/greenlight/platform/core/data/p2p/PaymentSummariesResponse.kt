package me.greenlight.platform.core.data.p2p

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both counts are nullable, so callers must handle them being absent.
 */
data class PaymentSummariesResponse(
    @c_2("total_items") val totalItems: Int?,
    @c_2("total_pages") val totalPages: Int?,
    @c_2("payment_summaries") val paymentSummaries: List<PaymentSummaryResponse>
) {
    companion object
}
