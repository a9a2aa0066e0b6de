// Stand-in for the receipts SDK (com.priverio, not available): receives the SDK's analytics events.
package com.priverio.core.analytic

interface OnTrackEventListener {
    fun trackEvent(
        analyticsEvent: AnalyticsEvent?,
        properties: Map<String, Any>?,
        extraProperties: Map<String, Any>?
    )

    fun onDestroy()
}
