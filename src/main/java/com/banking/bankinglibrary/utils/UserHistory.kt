package com.banking.bankinglibrary.utils

/**
 * The last login attempt of the device: when it was made and for which user (the user name is
 * kept encrypted).
 */
object UserHistory {
    private const val KEY_LAST_LOGIN_USER = "lastLoginAttemptUser"
    private const val KEY_LAST_LOGIN_TIME = "lastLoginAttemptTime"

    @JvmStatic
    fun recordLoginAttempt(username: String, encryptedUserName: String?) {
        if (username.isEmpty()) {
            return
        }
        PreferenceStore.putString(KEY_LAST_LOGIN_USER, encryptedUserName)
        PreferenceStore.putLong(KEY_LAST_LOGIN_TIME, System.currentTimeMillis())
    }
}
