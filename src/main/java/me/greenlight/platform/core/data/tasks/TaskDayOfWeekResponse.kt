/*
 * Maps weekdays to the three-letter JSON names Gson reads and writes, such as Mon for MONDAY.
 */
package me.greenlight.platform.core.data.tasks

import com.google.gson.annotations.SerializedName

enum class TaskDayOfWeekResponse {
    @SerializedName("Mon")
    MONDAY,
    @SerializedName("Tue")
    TUESDAY,
    @SerializedName("Wed")
    WEDNESDAY,
    @SerializedName("Thu")
    THURSDAY,
    @SerializedName("Fri")
    FRIDAY,
    @SerializedName("Sat")
    SATURDAY,
    @SerializedName("Sun")
    SUNDAY,
}
