package com.banking.bankinglibrary.utils

/** Stores whether the in-app rating prompt may be shown. */
object AppRatingsHelper {
    const val KEY_APP_RATINGS_ENABLED = "appRatingsEnabled"

    @JvmStatic
    fun setAppRatingsEnabled(enabled: Boolean) {
        PreferenceStore.putBoolean(KEY_APP_RATINGS_ENABLED, enabled)
    }

    @JvmStatic
    fun isAppRatingsEnabled(): Boolean = PreferenceStore.getBoolean(KEY_APP_RATINGS_ENABLED, false)
}
