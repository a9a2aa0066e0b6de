/*
 * Forwards each login, logout and user-property update to every SessionDelegate in list order,
 * passing the same payload to each, and keeps no state of its own.
 */
package me.greenlight.platform.sessionhandler

import me.greenlight.platform.foundation.SessionHandler
import me.greenlight.platform.foundation.SessionHandler.UserPayload

class SessionHandlerImpl(private val sessionDelegates: List<SessionDelegate>) : SessionHandler {
    override fun login(userPayload: UserPayload) {
        // A delegate that throws stops the loop, so later delegates miss the event.
        sessionDelegates.forEach { it.onLogin(userPayload) }
    }

    override fun logout() {
        sessionDelegates.forEach { it.onLogout() }
    }

    override fun updateUserProperties(userPayload: UserPayload) {
        sessionDelegates.forEach { it.onUpdateUserProperties(userPayload) }
    }

    interface SessionDelegate {
        fun onLogin(userPayload: UserPayload)
        fun onLogout()
        fun onUpdateUserProperties(userPayload: UserPayload)
    }
}
