/*
 * Nullable counterpart of ScreenTracking, holding a screen event name and property map, either of
 * which may be absent.
 */
package me.greenlight.sdui.analytics

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport(reason = "Data holder class with no logic")
data class ScreenTrackingResponse(
    val name: String?,
    val properties: Map<String, Any>?,
)
