package me.greenlight.platform.core.data.allowance

import com.google.gson.annotations.SerializedName as c_2
import me.greenlight.platform.core.data.rules.AllowanceFrequency

data class AllowanceUpdate(
    val frequency: AllowanceFrequency,
    val dayOfWeek: String?,
    val dayOfMonth: Int?,
    @c_2("paused") val isPaused: Boolean,
    @c_2("enabled") val isEnabled: Boolean,
    val allocations: List<Allocation>
)
