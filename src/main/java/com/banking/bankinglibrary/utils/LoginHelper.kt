package com.banking.bankinglibrary.utils

import android.app.Activity
import android.content.Intent
import com.banking.bankinglibrary.callsign.CallSignHelper
import com.banking.bankinglibrary.model.request.beans.AuthTokenInfoObj
import prefs.PreferenceKeyNames
import session.SessionManager

/** Checks and requests of the login page; user names come encrypted (SecurePreferences). */
object LoginHelper {
    /** Login type of a login asked by another app, which gets the credentials back. */
    private const val LOGIN_TYPE_FOR_RESULT = 1028

    /** The login request with the CallSign session's id as token. */
    @JvmStatic
    fun buildAuthTokenInfo(
        activity: Activity,
        intent: Intent?,
        encryptedUserName: String?,
        password: String?,
    ): AuthTokenInfoObj {
        val info = AuthTokenInfoObj()
        info.userName = SecurePreferences.decryptString(encryptedUserName)
        info.password = password
        info.authToken = CallSignHelper.callSignId
        info.clientInfo = SessionManager.getInstance().clientInfo
        return info
    }

    /** A login asked by another app is answered here, without a request. */
    @JvmStatic
    fun isOfflineLogin(encryptedUserName: String?, password: String?): Boolean =
        SessionManager.getInstance().loginType == LOGIN_TYPE_FOR_RESULT &&
            !SecurePreferences.decryptString(encryptedUserName).isNullOrEmpty() &&
            !password.isNullOrEmpty()

    /** Both user name and password are filled in. */
    @JvmStatic
    fun validateCredentials(intent: Intent?, encryptedUserName: String?, password: String?): Boolean =
        !SecurePreferences.decryptString(encryptedUserName).isNullOrEmpty() && !password.isNullOrEmpty()

    /** Another user than this one is already remembered on the device. */
    @JvmStatic
    fun isUserAlreadyRemembered(username: String?): Boolean {
        val saved = SecurePreferences.getStringForKey(PreferenceKeyNames.userNameKey())
        return !saved.isNullOrEmpty() && saved != username
    }
}
