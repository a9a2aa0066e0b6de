package com.obvora.internal.lifecycle.events

import com.obvora.internal.data.model.session.PulsateStartAndGetData

/**
 * Session events sent by the session manager. OnPulsateSessionStart carries whether the alias
 * changed, whether the start succeeded and, on success, the data the server returned.
 */
sealed class PulsateSessionEvent {
    object OnDefault : PulsateSessionEvent()
    class OnPulsateSessionStart(
        val aliasChanged: Boolean,
        val success: Boolean,
        val pulsateStartAndGetData: PulsateStartAndGetData?
    ) : PulsateSessionEvent()
    object OnPulsateSessionBlock : PulsateSessionEvent()
    object OnPulsateSessionEnd : PulsateSessionEvent()
    object OnPulsateLogout : PulsateSessionEvent()
}
