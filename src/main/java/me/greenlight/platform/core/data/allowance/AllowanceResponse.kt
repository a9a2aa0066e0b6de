/*
 * AllowanceResponse describes an allowance schedule: its total, frequency, payout dates, pause
 * state, and the allocations that split it. SerializedName maps the JSON keys "paused" and
 * "enabled" onto the is-prefixed properties.
 */
package me.greenlight.platform.core.data.allowance

import java.math.BigDecimal
import java.util.Date
import com.google.gson.annotations.SerializedName
import me.greenlight.platform.core.data.rules.AllowanceFrequency

data class AllowanceResponse(
    val totalAmount: BigDecimal,
    val frequency: AllowanceFrequency,
    val dayOfWeek: String?,
    val dayOfMonth: Int?,
    val nextScheduledDate: Date,
    val nextPayoutDate: Date,
    val lastPayoutDate: Date,
    @SerializedName("paused") val isPaused: Boolean,
    @SerializedName("enabled") val isEnabled: Boolean,
    val pausedDate: Date?,
    val allocations: List<Allocation>
)
