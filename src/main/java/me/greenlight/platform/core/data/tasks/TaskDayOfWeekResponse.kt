package me.greenlight.platform.core.data.tasks

import com.google.gson.annotations.SerializedName as c_2

/**
 * Constants run Monday to Sunday; reordering them changes their ordinals.
 */
enum class TaskDayOfWeekResponse {
    @c_2("Mon")
    MONDAY,
    @c_2("Tue")
    TUESDAY,
    @c_2("Wed")
    WEDNESDAY,
    @c_2("Thu")
    THURSDAY,
    @c_2("Fri")
    FRIDAY,
    @c_2("Sat")
    SATURDAY,
    @c_2("Sun")
    SUNDAY,
}
