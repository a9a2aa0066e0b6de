// Stand-in for the receipts SDK (com.priverio, not available): an analytics event the SDK reports.
package com.priverio.core.analytic

class AnalyticsEvent(val eventName: String?)
