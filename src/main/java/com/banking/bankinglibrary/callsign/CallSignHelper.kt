package com.banking.bankinglibrary.callsign

import com.banking.bankinglibrary.utils.PreferenceStore

/**
 * Wraps the device-behaviour (CallSign) session that runs beside login. The splash waits until
 * [isDone]; while the session is starting [isWaiting] is true. When CallSign is not enabled for
 * the FI there is nothing to wait for: the helper is done at once and authentication hands
 * straight back to the listener.
 */
object CallSignHelper {
    /** Preference set from the FI configuration when CallSign is to be used. */
    const val KEY_CALLSIGN_ENABLED = "callSignEnabled"

    private enum class State { IDLE, WAITING, DONE }

    @Volatile
    private var state = State.IDLE

    /** Id of the running CallSign session, sent with requests; null without a session. */
    @JvmStatic
    var callSignId: String? = null
        private set

    interface CallSignListener {
        /** The CallSign token for this login is ready; the login request can be sent. */
        fun onAuthTokenReady()
    }

    @JvmStatic
    fun isEnabled(): Boolean = PreferenceStore.getBoolean(KEY_CALLSIGN_ENABLED, false)

    /** A session is starting and the caller should poll again. */
    @JvmStatic
    fun isWaiting(): Boolean = isEnabled() && state != State.DONE

    @JvmStatic
    fun startWaiting() {
        if (isEnabled() && state == State.IDLE) state = State.WAITING
    }

    /** Nothing left to wait for: CallSign is off, or its session has started. */
    @JvmStatic
    fun isDone(): Boolean = !isEnabled() || state == State.DONE

    @JvmStatic
    fun getUserIdentifier(userName: String?): String = userName ?: ""

    @JvmStatic
    fun getAppId(): String = PreferenceStore.getStringForKey("callSignAppId", "")

    @JvmStatic
    fun getTenantId(): String = PreferenceStore.getStringForKey("callSignTenantId", "")

    /**
     * Starts the CallSign step for this user and calls back when the token is ready. Without a
     * CallSign session the token is ready at once.
     */
    @JvmStatic
    fun startAuthentication(userIdentifier: String, appId: String, tenantId: String, listener: CallSignListener) {
        state = State.DONE
        listener.onAuthTokenReady()
    }

    /** Ends the session when the login screen goes away. */
    @JvmStatic
    fun release() {
        callSignId = null
        state = State.IDLE
    }
}
