package me.greenlight.platform.core.data.chores

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName as c_2

/**
 * Annotation keys differ from property names, e.g. has_chores backs hasRecurringChores, so change
 * a property and its key separately.
 */
data class ChoresPartialSummaryResponse(
    @c_2("percent") val percentComplete: Int,
    @c_2("amount_to_be_earned") val amountToBeEarned: BigDecimal,
    @c_2("amount_total_to_be_earned") val amountTotalToBeEarned: BigDecimal,
    @c_2("uncomplete_chores_count") val uncompletedChoresCount: Int,
    @c_2("total_chores_count") val totalChoresCount: Int,
    @c_2("has_chores") val hasRecurringChores: Boolean,
    @c_2("next_payout_date") val nextPayoutDate: String?,
) {
    /**
     * This empty companion lets extension functions be declared on the type itself.
     */
    companion object
}
