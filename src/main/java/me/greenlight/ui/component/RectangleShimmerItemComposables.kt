/*
 * Renders a default RectangleShimmerItem inside GlTheme.Preview for previews.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

@ScreenComponentPreviews
@Composable
@LightestDarkestThemePreviews
private fun rectangleShimmerItem(

) = GlTheme.Preview {
    RectangleShimmerItem()
}
