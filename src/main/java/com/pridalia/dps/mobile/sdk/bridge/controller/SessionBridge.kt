/*
 * Wraps an Activity and a mutable SessionConfig so that a Session can be built from them on
 * demand.
 */
package com.pridalia.dps.mobile.sdk.bridge.controller

import android.app.Activity
import bridgeconfig.SessionConfig
import bridgecontroller.Controller
import bridgesession.Session

class SessionBridge(
    @JvmField val activity: Activity,
    @JvmField var config: SessionConfig
) {

    /**
     * Returns null only when the Session constructor throws Bridge.NullPointerException; any other
     * exception propagates to the caller.
     */
    fun createSession(): Session? = try {
        Session(activity, config)
    } catch (npe: Bridge.NullPointerException) {
        null
    }

    companion object {
        fun createController(): Controller {
            throw UninitializedPropertyAccessException("")
        }
    }
}
