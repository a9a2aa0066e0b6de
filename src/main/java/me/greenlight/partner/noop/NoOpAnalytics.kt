package me.greenlight.partner.noop

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.platform.foundation.Analytics

/**
 * Drops every event: logEvent ignores its name and params.
 */
@ExcludeFromGeneratedCoverageReport
object NoOpAnalytics : Analytics {
    override fun logEvent(
            name: String,
            params: Map<String, Any?>
    ) = Unit
}
