/*
 * Draws the small calendar icon inside a provider that sets LocalContentColor to yellow for
 * everything composed within it.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

internal object IconLambda2 {
    @Composable
    operator fun invoke() {
        CompositionLocalProvider(LocalContentColor provides Color.Yellow) {
            Icon.Calendar.Sm()
        }
    }
}
