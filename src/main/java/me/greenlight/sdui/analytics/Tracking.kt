package me.greenlight.sdui.analytics

import androidx.compose.runtime.Immutable

/**
 * Details to be used for analytics tracking.
 *
 * @property namePrefix Prefix for the event name.
 * @property properties Additional properties to log with the event.
 */
@Immutable
data class Tracking(
    val namePrefix: String,
    val properties: Map<String, Any>,
) {
    companion object {
        /**
         * ExperienceAnalytics skips clicks and impressions whose Tracking equals this by value.
         */
        val EMPTY = Tracking("", emptyMap())
    }
}
