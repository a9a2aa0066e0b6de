/*
 * Draws the content from ComposableSingletonsTextFieldKt4 on a Surface filled with the theme's
 * screen surface color.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Surface
import me.greenlight.ui.token.GLUiTheme

internal object ComposableSingletonsTextFieldKt5 {

    @Composable
    fun Content() {
        // The color is read from GLUiTheme when this runs, so it follows the active theme.
        Surface(GLUiTheme.colors.screenSurface) {
            ComposableSingletonsTextFieldKt4.content()
        }
    }
}
