package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName as c_2

enum class AllowanceFrequency {
    @c_2("none")
    NONE,
    @c_2("weekly")
    WEEKLY,
    @c_2("bi-weekly")
    BIWEEKLY,
    @c_2("monthly")
    MONTHLY;

    companion object {
        /**
         * Even though enums have built in support for conversion, its not guaranteed to give back what
         * you want. Use this to guarantee safe matching (look for case insensitive)
         */
        fun safeValueOf(frequency: String?): AllowanceFrequency {
            // Matches constant names ignoring case, so "Monthly" gives MONTHLY; it does not use
            // the annotation strings. Null or unmatched text yields NONE instead of throwing.
            return AllowanceFrequency.values().firstOrNull() { freq -> freq.name.equals(frequency, true) } ?: NONE
        }
    }
}
