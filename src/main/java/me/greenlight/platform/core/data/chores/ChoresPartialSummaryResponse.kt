/*
 * Gson model of a partial chores summary: completion percent, BigDecimal amounts still to earn and
 * in total, uncompleted and total chore counts, a flag, and a nullable next payout date string.
 */
package me.greenlight.platform.core.data.chores

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class ChoresPartialSummaryResponse(
    @SerializedName("percent") val percentComplete: Int,
    @SerializedName("amount_to_be_earned") val amountToBeEarned: BigDecimal,
    @SerializedName("amount_total_to_be_earned") val amountTotalToBeEarned: BigDecimal,
    @SerializedName("uncomplete_chores_count") val uncompletedChoresCount: Int,
    @SerializedName("total_chores_count") val totalChoresCount: Int,
    @SerializedName("has_chores") val hasRecurringChores: Boolean,
    @SerializedName("next_payout_date") val nextPayoutDate: String?,
) {
    /**
     * The empty companion object gives a receiver for companion extension functions declared
     * elsewhere.
     */
    companion object
}
