/*
 * Holds in memory the switches that decide whether an in-app message is shown now, along with the
 * messages held back. Messages enter through showInAppMessageFromEvent, pass through display, and
 * reach PulsateInAppManagerPrivate, whose boolean result tells the replay methods whether to clear
 * what they hold.
 */
package com.obvora.internal.features.inapp

import com.obvora.external.pulsate.listener.IPulsateUserUnauthorizedListener
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.model.session.inappnotification.PulsateInAppNotification
import com.obvora.internal.features.settings.use_case.PulsateSettingsUseCases
import com.obvora.internal.features.user.use_case.PulsateUserField
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Decides whether an in-app message is shown. While in-app messages are disabled they are kept
 * as the last one; a message that needs an authorized user, received while the user is not
 * authorized, is kept as the last unauthorized one, and acting on it calls the unauthorized
 * listener.
 */
@Singleton
class PulsateInAppManager @Inject internal constructor(
    private val mPulsateInAppManagerPrivate: PulsateInAppManagerPrivate,
    private val mPulsateUserUseCases: PulsateUserUseCases,
    private val mPulsateSettingsUseCases: PulsateSettingsUseCases,
    private val mPulsateDataManager: PulsateDataManager
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later ones. The IO
     * dispatcher keeps the update off the caller's thread.
     */
    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Exceptions from the update end here and are dropped.
     */
    private val mHandler = CoroutineExceptionHandler { _, _ -> }

    private var mInAppEnabled = true
    private var mUserAuthorized = true
    private var mLastInAppNotification: PulsateInAppNotification? = null
    private var mLastUnauthorizedNotification: PulsateInAppNotification? = null
    private var mUnauthorizedListener: IPulsateUserUnauthorizedListener? = null

    fun setInAppNotificationEnabled(enabled: Boolean) {
        mInAppEnabled = enabled
        // The in-memory flag changes at once; the stored value follows later, sent as the string
        // true or false.
        mScope.launch(mHandler) {
            mPulsateUserUseCases.updateUserData(field = PulsateUserField.UPDATE_IN_APP, value = enabled.toString())
        }
    }

    fun setUserAuthorized(authorized: Boolean) {
        mUserAuthorized = authorized
    }

    fun setUserUnauthorizedListener(listener: IPulsateUserUnauthorizedListener?) {
        mUnauthorizedListener = listener
    }

    fun showInAppMessageFromEvent(inAppNotification: PulsateInAppNotification) {
        // A message with an empty guid is ignored outright and is not held either.
        if (inAppNotification.guid.isEmpty()) return
        if (!mInAppEnabled) {
            // Only the latest message is held; a second one arriving while disabled replaces the
            // first.
            mLastInAppNotification = inAppNotification
            return
        }
        display(inAppNotification)
    }

    /**
     * Shows the message kept while in-app messages were off, once.
     */
    fun showLastInAppNotification(show: Boolean) {
        val notification = mLastInAppNotification ?: return
        if (!show || !mInAppEnabled) return
        // Cleared only when a dialog was posted. With no resumed activity, the message stays for
        // the next call.
        if (display(notification)) mLastInAppNotification = null
    }

    fun showLastUnauthorizedMessage() {
        val notification = mLastUnauthorizedNotification ?: return
        if (!mUserAuthorized) return
        // The replay uses a no-op OK action and is cleared once posted.
        if (mPulsateInAppManagerPrivate.show(notification) {}) mLastUnauthorizedNotification = null
    }

    private fun display(notification: PulsateInAppNotification): Boolean {
        if (notification.requiresAuthorization && !mUserAuthorized) {
            // Held whether or not the dialog below gets posted.
            mLastUnauthorizedNotification = notification
            // The message is still shown. Its OK button calls the listener read at tap time, so a
            // null listener does nothing.
            return mPulsateInAppManagerPrivate.show(notification) { mUnauthorizedListener?.onUnauthorized() }
        }
        return mPulsateInAppManagerPrivate.show(notification) {}
    }
}
