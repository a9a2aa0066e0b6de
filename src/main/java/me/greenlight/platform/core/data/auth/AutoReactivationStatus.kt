/*
 * Maps the server's reactivation status strings to enum constants through Gson names. Each
 * constant also keeps the same string as a property, and the extension reduces the status to a
 * yes-or-no eligibility check.
 */
package me.greenlight.platform.core.data.auth

import com.google.gson.annotations.SerializedName

enum class AutoReactivationStatus(val reactivationStatus: String) {
    @SerializedName("ineligible")
    INELIGIBLE("ineligible"),

    @SerializedName("eligible_paused")
    ELIGIBLE_PAUSED("eligible_paused"),

    @SerializedName("eligible_in_app_messaging")
    ELIGIBLE_IN_APP_MESSAGING("eligible_in_app_messaging"),

    @SerializedName("eligible")
    ELIGIBLE("eligible")
}

/**
 * Only INELIGIBLE yields false.
 */
fun AutoReactivationStatus.isEligibleForReactivation(): Boolean {
    return when (this) {
        AutoReactivationStatus.ELIGIBLE_PAUSED, AutoReactivationStatus.ELIGIBLE_IN_APP_MESSAGING, AutoReactivationStatus.ELIGIBLE -> true
        else -> false
    }
}
