/*
 * Stacks six Element.Badge.byName calls top to bottom in a Column, using the same name order as
 * ComposableSingletonsBadgeKt7. Each call passes only a name string and a text string. Its
 * @Composable invoke must run inside a composition.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * Like ComposableSingletonsBadgeKt7, but each badge shows its text alone, with no icon.
 */
object ComposableSingletonsBadgeKt8 {
    @Composable
    operator fun invoke() {
        // Arrangement.Top keeps the badges packed at the top, and Alignment.Start lines each one
        // up on the leading edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Element.Badge.byName(
                "neutral",
                "Neutral badge",
            )
            Element.Badge.byName(
                "positive",
                "Positive badge",
            )
            Element.Badge.byName(
                "negative",
                "Negative badge",
            )
            Element.Badge.byName(
                "warning",
                "Warning badge",
            )
            Element.Badge.byName(
                "accent",
                "Accent badge",
            )
            // The last name, "unknown", matches none of the five names before it.
            Element.Badge.byName(
                "unknown",
                "Unknown type badge",
            )
        }
    }
}
