package me.greenlight.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ErrorLambda10 {
    /**
     * The card has no description, and tapping "Retry" does nothing.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        Component.Error.Card(
            title = "Something went wrong",
            ctaText = "Retry",
            onCtaClick = {},
        )
    }
}
