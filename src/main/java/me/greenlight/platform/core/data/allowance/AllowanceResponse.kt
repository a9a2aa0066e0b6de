package me.greenlight.platform.core.data.allowance

import java.math.BigDecimal
import java.util.Date
import com.google.gson.annotations.SerializedName as JsonName
import me.greenlight.platform.core.data.rules.AllowanceFrequency

/**
 * The JSON keys are paused and enabled. The is prefix exists only on the Kotlin properties.
 */
data class AllowanceResponse(
    val totalAmount: BigDecimal,
    val frequency: AllowanceFrequency,
    val dayOfWeek: String?,
    val dayOfMonth: Int?,
    val nextScheduledDate: Date,
    val nextPayoutDate: Date,
    val lastPayoutDate: Date,
    @JsonName("paused") val isPaused: Boolean,
    @JsonName("enabled") val isEnabled: Boolean,
    val pausedDate: Date?,
    val allocations: List<Allocation>
)
