/*
 * Base for Segment reporters. It runs the event through an optional interceptor, turns the payload
 * into Segment Properties and hands both to a subclass's log.
 */
package me.greenlight.platform.analytics.reporter.segment

import com.segment.analytics.Properties
import me.greenlight.platform.analytics.BaseAnalytics.EventReporter

abstract class SegmentReporter(
  private val eventInterceptor: SegmentEventInterceptor? = null
) : EventReporter {

  /**
   * Lets callers rename events and rewrite payloads before they reach Segment.
   */
  interface SegmentEventInterceptor {
    fun interceptEventName(eventName: String?): String?

    fun interceptPayload(payload: Map<String, *>?): Map<String, *>?
  }

  abstract fun log(eventName: String, properties: Properties?)

  override fun reportEvent(name: String, payload: Map<String, *>) {
    // A null result from the interceptor, or no interceptor at all, keeps the original payload.
    val processedPayload = eventInterceptor?.interceptPayload(payload) ?: payload
    // log is called only when an interceptor exists and returns a non-null name. With the default
    // null interceptor, no event is sent.
    eventInterceptor?.interceptEventName(name)?.let { eventName ->
      // An empty payload is sent as no properties at all
      val properties = if (processedPayload.isNotEmpty()) {
        // For example, the payload {"a"=1, "b"=2} becomes Properties holding those two entries.
        Properties(processedPayload.size).apply {
          processedPayload.forEach { (key, value) -> put(key, value) }
        }
      } else {
        null
      }
      log(eventName, properties)
    }
  }
}
