package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName

enum class AllowanceFrequency {
    @SerializedName("none")
    NONE,
    @SerializedName("weekly")
    WEEKLY,
    @SerializedName("bi-weekly")
    BIWEEKLY,
    @SerializedName("monthly")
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
