/*
 * Draws an empty placeholder box with 8 dp rounded corners and a shimmer effect; callers set its
 * size through the modifier.
 */
package me.greenlight.partner.ui.compose.components.loading

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import me.greenlight.ui.element.shimmer

@Composable
fun ShimmerItem(
    modifier: Modifier = Modifier,
) {
    // Clip comes before shimmer so the shimmer's drawing stays inside the rounded shape.
    Spacer(
        modifier
            .clip(RoundedCornerShape(8.dp))
            .shimmer()
    )
}
