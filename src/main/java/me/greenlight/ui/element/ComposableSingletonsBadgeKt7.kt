/*
 * Stacks six badges top to bottom in a Column by calling Element.Badge.byName with a name string,
 * a text string and Icon.CheckCircle. The order is neutral, positive, negative, warning, accent,
 * then unknown. Because invoke is @Composable, it can only be called from inside another
 * composable.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

object ComposableSingletonsBadgeKt7 {
    @Composable
    operator fun invoke() {
        // Arrangement.Top packs the badges at the top with no extra spacing, and Alignment.Start
        // lines each one up on the leading edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Element.Badge.byName(
                "neutral",
                "Neutral badge",
                icon = Icon.CheckCircle
            )
            Element.Badge.byName(
                "positive",
                "Positive badge",
                icon = Icon.CheckCircle
            )
            Element.Badge.byName(
                "negative",
                "Negative badge",
                icon = Icon.CheckCircle
            )
            Element.Badge.byName(
                "warning",
                "Warning badge",
                icon = Icon.CheckCircle
            )
            Element.Badge.byName(
                "accent",
                "Accent badge",
                icon = Icon.CheckCircle
            )
            // The name "unknown" matches none of the five names above, and the icon is the same
            // Icon.CheckCircle in every call.
            Element.Badge.byName(
                "unknown",
                "Unknown type badge",
                icon = Icon.CheckCircle
            )
        }
    }
}
