package com.banking.bankinglibrary.utils

import android.util.Base64

/**
 * Reads and writes the values the login keeps under secure keys. The stored form is Base64 of the
 * UTF-8 text; a missing key reads as null.
 */
object CryptoUtils {
    @JvmStatic
    fun readSecure(key: String): String? = PreferenceStore.getString(key)?.let { decrypt(it) }

    @JvmStatic
    fun encrypt(value: String): String =
        Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    @JvmStatic
    fun decrypt(value: String): String =
        String(Base64.decode(value, Base64.NO_WRAP), Charsets.UTF_8)
}
