package me.greenlight.platform.core.data.credit.autopay

/**
 * Unlike the DTOs, every field except amount is non-null.
 */
data class CreditEnableAutoPayResponse(
    val token: String,
    val fundingSourceId: Int,
    val amountType: String,
    val amount: Double?
)
