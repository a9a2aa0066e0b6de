package me.greenlight.partner.noop

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.platform.foundation.Analytics

/**
 * Drops every event: logEvent ignores its name and payload.
 */
@ExcludeFromGeneratedCoverageReport
object NoOpAnalytics : Analytics {
    override fun logEvent(
            name: String,
            payload: Map<String, Any>
    ) = Unit
}
