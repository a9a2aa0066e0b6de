/*
 * Describes one rewards payout for a period, and Gson maps each snake_case JSON key onto its
 * camelCase property.
 */
package me.greenlight.platform.core.data.rewards

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date

/**
 * Amounts use BigDecimal for exact decimal money, and percentageApplied is kept as an unparsed
 * string.
 */
data class RewardsPayout(
    @SerializedName("period_start") val periodStart: Date,
    @SerializedName("period_end") val periodEnd: Date,
    @SerializedName("payout_date") val payoutDate: Date,
    @SerializedName("payout_type") val payoutType: String,
    @SerializedName("payout_amount") val payoutAmount: BigDecimal,
    @SerializedName("percentage_applied") val percentageApplied: String,
    @SerializedName("total_amount") val totalAmount: BigDecimal
)
