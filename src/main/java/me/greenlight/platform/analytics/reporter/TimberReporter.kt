/*
 * Writes each analytics event, with its payload, to the logger under the class's simple name.
 */
package me.greenlight.platform.analytics.reporter

import logging.Logger
import me.greenlight.platform.analytics.BaseAnalytics.EventReporter

open class TimberReporter : EventReporter {
  override fun reportEvent(name: String, payload: Map<String, *>) {
    Logger.tag(TAG!!).log("onEvent(name: $name, payload: $payload)")
  }

  companion object {
    /**
     * For this named class simpleName is non-null, so the `!!` above does not throw.
     */
    val TAG: String? = TimberReporter::class.simpleName
  }
}
