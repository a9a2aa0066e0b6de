/*
 * Sends intercepted analytics events to Segment as tracked actions.
 */
package me.greenlight.platform.analytics.reporter.segment

import android.content.Context
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

open class SegmentTrackReporter(
  private val context: Context,
  eventInterceptor: SegmentEventInterceptor,
) : SegmentReporter(eventInterceptor) {
  /**
   * Uses the Segment singleton for this context to record the name as a track call.
   */
  override fun log(eventName: String, properties: Properties?) {
    Analytics.with(context).track(eventName, properties)
  }
}
