package me.greenlight.sdui.analytics

import androidx.compose.runtime.Immutable

/**
 * Details to be used for screen analytics tracking.
 *
 * @property name Name of the event.
 * @property properties Additional properties to log with the event.
 */
@Immutable
data class ScreenTracking(
    val name: String,
    val properties: Map<String, Any>,
) {
    companion object {
        /**
         * Logging skips any ScreenTracking equal to this value, compared field by field.
         */
        val EMPTY = ScreenTracking("", emptyMap())
    }
}
