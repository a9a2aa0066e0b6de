/*
 * Adds session, notification, feed and authorization controls to the user calls. Callers get it
 * from PulsateFactory, which throws IllegalStateException until PulsateProvider has built the
 * component.
 */
package com.obvora.external.pulsate.manager

import com.obvora.external.pulsate.listener.IPulsateBadgeUpdateListener
import com.obvora.external.pulsate.listener.IPulsateRequestListener
import com.obvora.external.pulsate.listener.IPulsateUserUnauthorizedListener
import com.obvora.external.pulsate.manager.sub.IPulsateUserManager

/**
 * The SDK's public entry point, obtained from PulsateFactory.getInstance().
 */
interface IPulsateManager : IPulsateUserManager {
    fun startPulsateSessionForAlias(alias: String, listener: IPulsateRequestListener?)
    fun logoutCurrentUser(listener: IPulsateRequestListener?)
    fun setPushNotificationEnabled(enabled: Boolean)
    fun setInAppNotificationEnabled(enabled: Boolean)
    fun showLastInAppNotification(show: Boolean)
    fun setUserAuthorized(authorized: Boolean)
    /**
     * Works with setUserAuthorized: while that is false, this listener hears taps on content that
     * needs an authorized user.
     */
    fun setUserUnauthorizedListener(listener: IPulsateUserUnauthorizedListener?)
    fun showLastUnauthorizedMessage()
    fun showFeed()
    fun setNewThreadButtonEnabled(enabled: Boolean)
    /**
     * The listener is told the unread inbox count each time that count is fetched.
     */
    fun setBadgeUpdateListener(listener: IPulsateBadgeUpdateListener?)
    fun setLocationUpdatesEnabled(enabled: Boolean)
}
