package com.banking.bankinglibrary.epoxylogin

import android.content.Context
import com.banking.bankinglibrary.utils.PreferenceStore
import com.banking.bankinglibrary.utils.SecurePreferences

/** Biometric login of the login page: whether it is on and which user it logs in. */
object BiometricUtils {
    private const val KEY_BIOMETRIC_ENABLED = "biometricLoginEnabled"
    private const val KEY_BIOMETRIC_USER = "biometricUser"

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

    /** Keeps (encrypted) the user that biometric login logs in. */
    @JvmStatic
    fun saveBiometricUser(username: String?) {
        SecurePreferences.setStringForKey(KEY_BIOMETRIC_USER, SecurePreferences.encryptString(username))
    }
}
