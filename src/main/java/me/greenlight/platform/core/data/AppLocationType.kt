/*
 * Names app locations by lowercase string values, with a case-insensitive lookup that always
 * returns a value.
 */
package me.greenlight.platform.core.data

import java.io.Serializable

enum class AppLocationType private constructor(private val value: String) : Serializable {
    UNKNOWN("unknown"),
    DASHBOARD("dashboard"),
    DASHBOARD_REFERRAL("dashboardReferral");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Compares against the toString values, so "DASHBOARD" and "dashboard" both give
         * DASHBOARD; null or unmatched text gives UNKNOWN.
         */
        fun fromString(text: String?): AppLocationType {
            if (text != null) {
                for (appLocationType in AppLocationType.values()) {
                    if (text.equals(appLocationType.toString(), ignoreCase = true)) {
                        return appLocationType
                    }
                }
            }
            return UNKNOWN
        }
    }
}
