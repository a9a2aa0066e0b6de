package com.banking.bankinglibrary.utils

/**
 * The login's protected values (saved user names): stored in [PreferenceStore] in the form
 * [encryptString] gives, read back with [getStringForKey] and turned into text with
 * [decryptString].
 */
object SecurePreferences {
    @JvmStatic
    fun encryptString(value: String?): String? = value?.let { CryptoUtils.encrypt(it) }

    @JvmStatic
    fun decryptString(value: String?): String? =
        if (value.isNullOrEmpty()) value else CryptoUtils.decrypt(value)

    /** The stored (protected) value, or null. */
    @JvmStatic
    fun getStringForKey(key: String): String? = PreferenceStore.getString(key)

    @JvmStatic
    fun setStringForKey(key: String, value: String?) {
        if (value == null) PreferenceStore.remove(key) else PreferenceStore.putString(key, value)
    }
}
