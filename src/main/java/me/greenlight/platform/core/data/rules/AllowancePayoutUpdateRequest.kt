package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName

/**
 * Request model for updating the rules allowance payout type.
 *
 * @param payoutType The payout type
 */
data class AllowancePayoutUpdateRequest(
    @field:SerializedName("payout_type") val payoutType: AllowancePayoutType
)
