package com.banking.bankinglibrary.epoxylogin

import android.content.Context
import com.banking.bankinglibrary.utils.PreferenceStore
import com.banking.bankinglibrary.utils.SecurePreferences
import prefs.PreferenceKeyNames

/** Biometric login of the login page: whether it is on and which user it logs in. */
object BiometricUtils {
    private const val KEY_BIOMETRIC_ENABLED = "biometricLoginEnabled"

    /** Title of the biometric (fingerprint) login settings. */
    @JvmStatic
    fun getTitle(context: Context): String = context.getString(com.banking.bankinglibrary.R.string.finger_print_text)

    /** The user name of the login in progress. */
    @JvmStatic
    var currentUserName: String? = null

    @JvmStatic
    fun isBiometricLoginEnabled(context: Context): Boolean =
        PreferenceStore.getBoolean(KEY_BIOMETRIC_ENABLED, false)

    /** Biometric login on or off (the fingerprint settings). */
    @JvmStatic
    fun setBiometricLoginEnabled(enabled: Boolean) {
        PreferenceStore.putBoolean(KEY_BIOMETRIC_ENABLED, enabled)
    }

    /** Keeps the user that biometric login logs in: the saved user the login page restores. */
    @JvmStatic
    fun saveBiometricUser(username: String?) {
        SecurePreferences.setStringForKey(PreferenceKeyNames.userNameKey(), username)
    }
}
