/*
 * Places the rectangle shimmer sample on a screen-surface colored background, so the placeholder
 * shows against the screen color.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Surface
import me.greenlight.ui.token.GLUiTheme

@Composable
fun RectangleShimmerItemSurface() {
    Surface(color = GLUiTheme.colors.screenSurface) {
        RectangleShimmerItemSample()
    }
}
