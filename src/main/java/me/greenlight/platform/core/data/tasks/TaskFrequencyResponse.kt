/*
 * Lists how often a task repeats, mapped by Gson to lowercase JSON strings such as biweekly.
 */
package me.greenlight.platform.core.data.tasks

import com.google.gson.annotations.SerializedName

enum class TaskFrequencyResponse {
    @SerializedName("once")
    ONCE,
    @SerializedName("weekly")
    WEEKLY,
    @SerializedName("biweekly")
    BIWEEKLY,
    @SerializedName("monthly")
    MONTHLY,
}
