/*
 * Fans each analytics event out to reporters that a configuration chooses per event name and
 * payload.
 */
package me.greenlight.platform.analytics

import me.greenlight.platform.foundation.Analytics

open class BaseAnalytics(
  val configuration: EventConfiguration,
) : Analytics {

  interface EventConfiguration {
    fun getReportersForEvent(
      eventName: String,
      payload: Map<String, *>
    ): List<EventReporter>
  }

  interface EventReporter {
    fun reportEvent(
      name: String,
      payload: Map<String, *> = mapOf<String, Any?>()
    )
  }

  /**
   * The reporters receive the same name and payload in list order. An empty list means the event
   * goes nowhere.
   */
  override fun logEvent(name: String, payload: Map<String, *>) {
    configuration.getReportersForEvent(name, payload).forEach { reporter ->
      reporter.reportEvent(name, payload)
    }
  }
}
