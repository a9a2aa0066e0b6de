/*
 * Renders content with a chosen LocalContentColor, which overrides the inherited content color for
 * that subtree only.
 */
package me.greenlight.partner.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

import me.greenlight.ui.element.LocalContentColor

@Composable
fun OverrideContentColor(
    color: Color,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalContentColor provides color) {
        content()
    }
}
