/*
 * Draws a five-dot sample indicator with index 0 (the first dot) selected, inset on every side by
 * the theme's small spacing.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.ui.token.GLUiTheme

internal object ComposableSingletonsDotIndicator1 {
    @Composable
    operator fun invoke() {
        DotIndicator(
            dotCount = 5, selectedIndex = 0, modifier = Modifier.padding(
                GLUiTheme.spacing.sm
            )
        )
    }
}
