package me.greenlight.platform.core.data.user.actions

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each annotation argument equals `value`; keep them equal. Parcels store the constant name, not
 * `value`.
 */
enum class UserActionType(val value: String) {
    @c_2("notification") NOTIFICATION("notification"),
    @c_2("onboarding") ONBOARDING("onboarding"),
    @c_2("profile") PROFILE("profile"),
    @c_2("profileDashboard") PROFILE_DASHBOARD("profileDashboard"),
    @c_2("flyUp") FLY_UP("flyUp"),
    @c_2("custom") CUSTOM("custom")
}
