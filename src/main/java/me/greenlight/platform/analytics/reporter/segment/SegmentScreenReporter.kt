/*
 * Sends intercepted analytics events to Segment as screen views.
 */
package me.greenlight.platform.analytics.reporter.segment

import android.content.Context
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

class SegmentScreenReporter(
  private val context: Context,
  eventInterceptor: SegmentEventInterceptor
) : SegmentReporter(eventInterceptor) {
  /**
   * Uses the Segment singleton for this context to record the name as a screen call.
   */
  override fun log(eventName: String, properties: Properties?) {
    Analytics.with(context).screen(eventName, properties)
  }
}
