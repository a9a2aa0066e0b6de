/*
 * Provides one prebuilt composable lambda that draws a full-width, rounded-rectangle shimmer
 * placeholder.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

internal object ShimmerLambda2 {
    /**
     * aspectRatio(3F) derives height from width, so a 300dp-wide slot is 100dp tall; the 8dp
     * rounded clip wraps every modifier after it, shimmer() included.
     */
    @JvmField
    val instance: @Composable () -> Unit = {
        Spacer(modifier = Modifier.clip(shape = RoundedCornerShape(8.dp)).fillMaxWidth().aspectRatio(3F).shimmer())
    }
}
