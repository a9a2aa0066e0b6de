package com.banking.bankinglibrary.utils

/** Preferences the screens read when they set up their window. */
object PreferenceHolder {
    private const val KEY_LOCALE = "appLocale"

    /** The locale chosen in the app, or the device's locale when none was chosen. */
    fun getLocale(): String {
        val chosen = PreferenceStore.getStringForKey(KEY_LOCALE, "")
        return if (chosen.isNullOrEmpty()) Utils.getCurrentLocale() else chosen
    }
}
