/*
 * Makes the same six Element.Badge.byName calls as ComposableSingletonsBadgeKt8, with a name and a
 * text string each and no icon argument. The badges are stacked top to bottom in a Column, and the
 * @Composable invoke runs only within a composition.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

object ComposableSingletonsBadgeKt9 {
    @Composable
    operator fun invoke() {
        // Top arrangement and Start alignment pin the badges to the top leading corner.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Element.Badge.byName(
                "neutral",
                "Neutral badge"
            )
            Element.Badge.byName(
                "positive",
                "Positive badge"
            )
            Element.Badge.byName(
                "negative",
                "Negative badge"
            )
            Element.Badge.byName(
                "warning",
                "Warning badge"
            )
            Element.Badge.byName(
                "accent",
                "Accent badge"
            )
            Element.Badge.byName(
                "unknown",
                "Unknown type badge"
            )
        }
    }
}
