/*
 * Records each analytics event as a Sentry breadcrumb in the current context.
 */
package me.greenlight.platform.analytics.reporter

import io.sentry.Sentry
import io.sentry.event.BreadcrumbBuilder
import me.greenlight.platform.analytics.BaseAnalytics.EventReporter

open class SentryReporter : EventReporter {
  override fun reportEvent(name: String, payload: Map<String, *>) {
    // Only the event name becomes the breadcrumb message; the payload is not recorded.
    BreadcrumbBuilder()
      .setMessage(name)
      .build()
      .let { breadcrumb -> Sentry.getContext().recordBreadcrumb(breadcrumb) }
  }
}
