package me.greenlight.platform.core.data.tasks

import com.google.gson.annotations.SerializedName as c_2

/**
 * ONCE is EditJobPayload's default; EditChorePayload has no default and must set one.
 */
enum class TaskFrequencyResponse {
    @c_2("once")
    ONCE,
    @c_2("weekly")
    WEEKLY,
    @c_2("biweekly")
    BIWEEKLY,
    @c_2("monthly")
    MONTHLY,
}
