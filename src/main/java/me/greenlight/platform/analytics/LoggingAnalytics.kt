/*
 * Implements Analytics with a logEvent that takes no action.
 */
package me.greenlight.platform.analytics

import me.greenlight.platform.foundation.Analytics

@Suppress("SpellCheckingInspection")
internal class LoggingAnalytics : Analytics {
  override fun logEvent(name: String, payload: Map<String, *>) {
  }

  companion object {
    private const val TAG = "Analytics"
  }
}
