/*
 * Wraps the four-action money row in a surface with the theme's screen-surface color, so it
 * renders against the screen background.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Surface
import me.greenlight.ui.token.GLUiTheme

@Composable
fun QuickActionSurface() {
    Surface(color = GLUiTheme.colors.screenSurface) {
        QuickActionMoneyRow()
    }
}
