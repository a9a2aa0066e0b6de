/*
 * Bridges Receipts module analytics to the app tracker: only a "load" event records the
 * receipts-page-loaded state, and every other event is dropped.
 */
package com.banking.bankinglibrary.activities

import com.banking.bankinglibrary.analytics.IfsAppState
import com.priverio.core.analytic.AnalyticsEvent
import com.priverio.core.analytic.OnTrackEventListener
import tracking.AnalyticsTracker

/**
 * Provides callbacks for various events relating to Receipts modules.
 */
class ReceiptsAnalyticsListener : OnTrackEventListener {
    override fun trackEvent(
        analyticsEvent: AnalyticsEvent?,
        properties: Map<String, Any>?,
        extraProperties: Map<String, Any>?
    ) {
        // Case-insensitive, so "LOAD" matches; a null event gives a null name, which never equals
        // "load", so it is ignored.
        if (analyticsEvent?.eventName.equals("load", ignoreCase = true)) {
            AnalyticsTracker.trackState(IfsAppState.TRACK_RECEIPTS_PAGE_LOADED)
        }
    }

    override fun onDestroy() {}
}
