package me.greenlight.platform.core.data.auth

import com.google.gson.annotations.SerializedName as c_2

enum class AutoReactivationStatus(val reactivationStatus: String) {
    @c_2("ineligible")
    INELIGIBLE("ineligible"),

    @c_2("eligible_paused")
    ELIGIBLE_PAUSED("eligible_paused"),

    @c_2("eligible_in_app_messaging")
    ELIGIBLE_IN_APP_MESSAGING("eligible_in_app_messaging"),

    @c_2("eligible")
    ELIGIBLE("eligible")
}

/**
 * Every status except INELIGIBLE counts as eligible; a new entry falls into else and reads as
 * ineligible until listed here.
 */
fun AutoReactivationStatus.isEligibleForReactivation(): Boolean {
    return when (this) {
        AutoReactivationStatus.ELIGIBLE_PAUSED, AutoReactivationStatus.ELIGIBLE_IN_APP_MESSAGING, AutoReactivationStatus.ELIGIBLE -> true
        else -> false
    }
}
