/*
 * Implements IPulsateUserManager through Kotlin class delegation, so every method of that
 * interface goes to mPulsateUserManager without any code here. The IPulsateManager calls are
 * forwarded by hand, one feature manager each. It keeps no state besides the injected managers, so
 * any switch it sets can be read back only from those managers, as logPulsateState does.
 */
package com.obvora.internal.pulsate

import android.app.Application
import com.obvora.external.pulsate.listener.IPulsateBadgeUpdateListener
import com.obvora.external.pulsate.listener.IPulsateRequestListener
import com.obvora.external.pulsate.listener.IPulsateUserUnauthorizedListener
import com.obvora.external.pulsate.manager.IPulsateManager
import com.obvora.external.pulsate.manager.sub.IPulsateUserManager
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.fcm.PulsateFcmManager
import com.obvora.internal.features.feed.PulsateFeedManager
import com.obvora.internal.features.inapp.PulsateInAppManager
import com.obvora.internal.features.location.PulsateLocationManager
import com.obvora.internal.features.session.PulsateSessionManager
import com.obvora.internal.features.user.PulsateUserManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The IPulsateManager the app gets: each call goes to the manager of its feature; the user calls
 * go to PulsateUserManager.
 */
@Singleton
class PulsateManager @Inject internal constructor(
    private val mApplication: Application,
    private val mPulsateLocationManager: PulsateLocationManager,
    private val mPulsateSessionManager: PulsateSessionManager,
    private val mPulsateFeedManager: PulsateFeedManager,
    private val mPulsateInAppManager: PulsateInAppManager,
    private val mPulsateUserManager: PulsateUserManager,
    private val mPulsateFcmManager: PulsateFcmManager
) : IPulsateManager, IPulsateUserManager by mPulsateUserManager {

    /**
     * Not part of IPulsateManager, so only code holding the concrete PulsateManager type can reach
     * the FCM manager this way.
     */
    fun getPulsateFcmManager(): PulsateFcmManager = mPulsateFcmManager

    /**
     * Writes the switches the app has set to the debug log.
     */
    fun logPulsateState() {
        // Reads both flags at call time, so the text reflects current values, for example
        // "PulsateManager - state: location == true, newThreadButton == false".
        PulsateDebugLogger.showLog(
            true,
            PulsateLogTag.PULSATE_DATA_MANAGER,
            "PulsateManager - state: location == ${mPulsateLocationManager.isLocationUpdatesEnabled}, " +
                "newThreadButton == ${mPulsateFeedManager.isNewThreadButtonEnabled}"
        )
    }

    /**
     * Alias and listener reach the session manager unchanged, a null listener included.
     */
    override fun startPulsateSessionForAlias(alias: String, listener: IPulsateRequestListener?) {
        mPulsateSessionManager.startPulsateSessionForAlias(alias, listener)
    }

    /**
     * Logout is handled as a session call here and goes to the session manager, not to
     * PulsateUserManager.
     */
    override fun logoutCurrentUser(listener: IPulsateRequestListener?) {
        mPulsateSessionManager.logoutCurrentUser(listener)
    }

    /**
     * Push switching goes to the FCM manager.
     */
    override fun setPushNotificationEnabled(enabled: Boolean) {
        mPulsateFcmManager.setPushNotificationEnabled(enabled)
    }

    /**
     * This and the next four calls all go to the in-app manager.
     */
    override fun setInAppNotificationEnabled(enabled: Boolean) {
        mPulsateInAppManager.setInAppNotificationEnabled(enabled)
    }

    override fun showLastInAppNotification(show: Boolean) {
        mPulsateInAppManager.showLastInAppNotification(show)
    }

    /**
     * The flag is only forwarded; nothing in this class reads it.
     */
    override fun setUserAuthorized(authorized: Boolean) {
        mPulsateInAppManager.setUserAuthorized(authorized)
    }

    override fun setUserUnauthorizedListener(listener: IPulsateUserUnauthorizedListener?) {
        mPulsateInAppManager.setUserUnauthorizedListener(listener)
    }

    override fun showLastUnauthorizedMessage() {
        mPulsateInAppManager.showLastUnauthorizedMessage()
    }

    /**
     * This and the next two calls go to the feed manager, whose isNewThreadButtonEnabled
     * logPulsateState reads back.
     */
    override fun showFeed() {
        mPulsateFeedManager.showFeed()
    }

    override fun setNewThreadButtonEnabled(enabled: Boolean) {
        mPulsateFeedManager.setNewThreadButtonEnabled(enabled)
    }

    override fun setBadgeUpdateListener(listener: IPulsateBadgeUpdateListener?) {
        mPulsateFeedManager.setBadgeUpdateListener(listener)
    }

    /**
     * logPulsateState reads this switch back through isLocationUpdatesEnabled.
     */
    override fun setLocationUpdatesEnabled(enabled: Boolean) {
        mPulsateLocationManager.setLocationUpdatesEnabled(enabled)
    }
}
