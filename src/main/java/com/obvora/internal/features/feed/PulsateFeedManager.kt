/*
 * Holds the inbox state the app reads: the new-thread button switch, the most recent feed page
 * from PulsateInboxManager, and a listener for unread counts. Both showFeed and
 * setBadgeUpdateListener end by refreshing the badge.
 */
package com.obvora.internal.features.feed

import android.app.Application
import com.obvora.external.pulsate.listener.IPulsateBadgeUpdateListener
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.features.feed.feed.model.PulsateFeedState
import com.obvora.internal.features.settings.use_case.PulsateSettingsUseCases
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import com.obvora.internal.util.PulsateUtils
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The inbox as the app sees it: loading it, the new-thread button switch and the badge.
 */
@Singleton
class PulsateFeedManager @Inject internal constructor(
    private val mApplication: Application,
    private val mPulsateInboxManager: PulsateInboxManager,
    private val mPulsateUtils: PulsateUtils,
    private val mPulsateDataManager: PulsateDataManager,
    private val mPulsateSettingsUseCases: PulsateSettingsUseCases,
    private val mPulsateUserUseCases: PulsateUserUseCases
) {
    var isNewThreadButtonEnabled = true
        private set
    private var mBadgeUpdateListener: IPulsateBadgeUpdateListener? = null
    var lastFeedState: PulsateFeedState? = null
        private set

    fun setNewThreadButtonEnabled(enabled: Boolean) {
        isNewThreadButtonEnabled = enabled
    }

    fun setBadgeUpdateListener(listener: IPulsateBadgeUpdateListener?) {
        mBadgeUpdateListener = listener
        // Refreshing at once gives a new listener the current count; a null listener only clears
        // the old one.
        updateBadge()
    }

    /**
     * Loads the first inbox page (falling back to the cached one) and refreshes the badge.
     */
    fun showFeed() {
        // Each emitted state replaces lastFeedState. Errors are dropped, so a failed load keeps
        // the previous state.
        mPulsateInboxManager.getFeed().subscribe({ state ->
            lastFeedState = state
        }, {})
        // Runs right after subscribing and does not wait for the feed to arrive.
        updateBadge()
    }

    fun updateBadge() {
        val listener = mBadgeUpdateListener ?: return
        // Example: three items with two unread gives onBadgeUpdate(2). A failed count completes
        // empty, so the listener is not called.
        mPulsateInboxManager.getUnreadCount().subscribe({ count -> listener.onBadgeUpdate(count) }, {})
    }
}
