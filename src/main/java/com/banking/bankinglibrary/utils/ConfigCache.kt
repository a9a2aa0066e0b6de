package com.banking.bankinglibrary.utils

/**
 * Whether a pre-login (unsecured) configuration from an earlier run is stored. The pre-login
 * config worker stores the response under [KEY_UNSECURED_CONFIG].
 */
object ConfigCache {
    const val KEY_UNSECURED_CONFIG = "unsecureConfigStatus"

    @JvmStatic
    fun isConfigCached(): Boolean = PreferenceStore.getString(KEY_UNSECURED_CONFIG) != null
}
