package biocatch

import android.app.Activity
import android.app.Application

/**
 * The app's side of the BioCatch behavioural session: the session id, the screen context the
 * user is in, and whether the session runs. The BioCatch SDK itself is not part of the app, so
 * the tracker only keeps this state for the screens and the policy calls.
 */
object BioCatchTracker {
    @JvmStatic
    var sessionId: String? = null

    @JvmStatic
    var currentContext: String? = null
        private set

    @JvmStatic
    var isRunning: Boolean = false
        private set

    /** Starts a session against the WUP server of the FI's vendor. */
    @JvmStatic
    fun start(wupUrl: String, vendorId: String, application: Application, sessionId: String, activity: Activity?) {
        this.sessionId = sessionId
        isRunning = true
    }

    @JvmStatic
    fun resumeSession() {
        if (sessionId != null) {
            isRunning = true
        }
    }

    @JvmStatic
    fun stopSession() {
        isRunning = false
    }

    /** Makes sure a session id exists before a policy call. */
    @JvmStatic
    fun prepare() {
        if (sessionId == null) {
            sessionId = java.util.UUID.randomUUID().toString()
        }
    }

    @JvmStatic
    fun changeContext(contextName: String) {
        currentContext = contextName
    }
}
