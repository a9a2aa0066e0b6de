/*
 * Shows a rectangle shimmer placeholder with medium padding on every side. It fills the available
 * width at a 3:1 width-to-height ratio.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.ui.token.GLUiTheme

@Composable
fun RectangleShimmerItemSample() {
    // Padding comes first, so width and ratio apply inside it. For example, 300 dp of inner width
    // gives 100 dp of height.
    RectangleShimmerItem(
        modifier = Modifier
            .padding(GLUiTheme.spacing.md)
            .fillMaxWidth()
            .aspectRatio(3f)
    )
}
