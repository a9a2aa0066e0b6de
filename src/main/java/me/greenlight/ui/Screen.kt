/*
 * Fills all available space with a Surface in the theme's screen surface color and draws the
 * caller's content inside it.
 */
package me.greenlight.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.ui.element.Surface
import me.greenlight.ui.token.GLUiTheme

@Composable
fun Screen(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Surface(
        color = GLUiTheme.colors.screenSurface,
        modifier = modifier.fillMaxSize(),
        content = content
    )
}
