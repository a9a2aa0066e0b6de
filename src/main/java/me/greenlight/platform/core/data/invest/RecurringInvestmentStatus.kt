/*
 * Lists the states a recurring investment can be in, each paired with a string value, and maps raw
 * strings onto them.
 */
package me.greenlight.platform.core.data.invest

enum class RecurringInvestmentStatus(val value: String) {
    ACTIVE("ACTIVE"),
    PAUSED("PAUSED"),
    PND_PAUSE("PND_PAUSE"),
    PND_CREATE("PND_CREATE"),
    PND_DELETE("PND_DELETE"),
    PND_EDIT("PND_EDIT"),
    PND_RESUME("PND_RESUME"),
    UNKNOWN("Unknown");
    companion object {
        // Matches the constant name ignoring case; falls back to UNKNOWN.
        fun safeValueOf(requestType: String): RecurringInvestmentStatus {
            // Compares against name, not value: "pnd_edit" gives PND_EDIT.
            return values().find { it.name.equals(requestType, true) } ?: UNKNOWN
        }

    }
}
