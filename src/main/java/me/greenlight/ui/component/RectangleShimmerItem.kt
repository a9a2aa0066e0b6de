package me.greenlight.ui.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import me.greenlight.ui.element.shimmer
import me.greenlight.ui.token.GLUiTheme

/**
 * A shimmer item with the specified dimensions and with rounded corners, all affected by the
 * specified modifier.
 */
object RectangleShimmerItem {
    /**
     * @param modifier the modifier to be applied to the layout
     */
    @Composable
    operator fun invoke(modifier: Modifier = Modifier) {
        // Spacer has no size of its own, so the caller's modifier must set one. Clip comes before
        // shimmer so the shimmer stays inside the rounded corners.
        Spacer(modifier
            .clip(RoundedCornerShape(GLUiTheme.spacing.xs))
            .shimmer()
        )
    }
}
