package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName

/**
 * Request model for updating rules allowance.
 *
 * @param frequency The pay period frequency
 * @param payoutDay The day of the week/month to pay out
 * @param allocations The allowance allocations
 */
data class AllowanceUpdateRequest(
    @field:SerializedName("pay_period_frequency") val frequency: AllowanceFrequency,
    @field:SerializedName("pay_period_day") val payoutDay: Int,
    @field:SerializedName("pay_period_allocations") val allocations: List<AllowanceAllocationItem>
)
