/*
 * Runs session start and logout on a background coroutine scope, then switches to the main thread.
 * There it first posts a session event to the lifecycle manager and then calls the optional
 * listener. Session start records the new alias before contacting the server, and it reports
 * whether the alias differs from the previous one. Logout waits for the private session manager's
 * request and posts the logout event whatever the outcome.
 */
package com.obvora.internal.features.session

import com.obvora.external.pulsate.listener.IPulsateRequestListener
import com.obvora.internal.features.settings.use_case.PulsateSettingsUseCases
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import com.obvora.internal.lifecycle.PulsateLifecycleManager
import com.obvora.internal.lifecycle.events.PulsateSessionEvent
import com.obvora.internal.pulsate.PulsateManagerCoroutineHelper
import com.obvora.internal.util.PulsateUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Starts sessions for an alias and logs the user out, and tells the lifecycle listeners how it
 * went. The listener is called on the main thread.
 */
@Singleton
class PulsateSessionManager @Inject constructor(
    private val mPulsateSessionManagerPrivate: PulsateSessionManagerPrivate,
    private val mPulsateManagerCoroutineHelper: PulsateManagerCoroutineHelper,
    private val mPulsateLifecycleManager: PulsateLifecycleManager,
    private val mPulsateUtils: PulsateUtils,
    private val mPulsateUserUseCases: PulsateUserUseCases,
    private val mPulsateSettingsUseCases: PulsateSettingsUseCases
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later requests can still
     * start; the work runs on the IO dispatcher.
     */
    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Catches anything that escapes a launched block and discards it. An example is a throw from
     * getActiveUserAlias before the try, in which case the listener is never called.
     */
    private val mHandler = CoroutineExceptionHandler { _, _ -> }

    fun startPulsateSessionForAlias(alias: String, listener: IPulsateRequestListener?) {
        mScope.launch(mHandler) {
            // The old alias is read before the new one is stored. For example, going from "a" to
            // "b" gives aliasChanged true, and repeating "b" gives false.
            val previousAlias = mPulsateUserUseCases.getActiveUserAlias().alias
            // The alias is stored before the session starts, so it stays set even if startSession
            // then throws.
            mPulsateUserUseCases.setActiveUserAlias(alias = alias)
            val aliasChanged = previousAlias != alias
            try {
                val resource = mPulsateManagerCoroutineHelper.startSession()
                withContext(Dispatchers.Main) {
                    // The lifecycle event is posted before the listener is called; resource.data
                    // goes out with the success flag true.
                    mPulsateLifecycleManager.sendSessionEvent(
                        PulsateSessionEvent.OnPulsateSessionStart(aliasChanged, true, resource.data)
                    )
                    listener?.onSuccess()
                }
            } catch (t: Throwable) {
                withContext(Dispatchers.Main) {
                    mPulsateLifecycleManager.sendSessionEvent(
                        PulsateSessionEvent.OnPulsateSessionStart(aliasChanged, false, null)
                    )
                    listener?.onError(t)
                }
            }
        }
    }

    /**
     * Logs the active alias out on the server; then the listeners hear of the logout (the user
     * manager sends what is queued and drops the alias), whether the request went through or not.
     */
    fun logoutCurrentUser(listener: IPulsateRequestListener?) {
        mScope.launch(mHandler) {
            // runCatching turns any failure into a result. If the stream completes without an
            // item, awaitFirst throws NoSuchElementException, and the listener then gets onError.
            val result = runCatching { mPulsateSessionManagerPrivate.logout().awaitFirst() }
            withContext(Dispatchers.Main) {
                mPulsateLifecycleManager.sendSessionEvent(PulsateSessionEvent.OnPulsateLogout)
                result.fold({ listener?.onSuccess() }, { listener?.onError(it) })
            }
        }
    }
}
