/*
 * Provides one prebuilt composable lambda that draws a circular shimmer placeholder.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

internal object ShimmerLambda1 {
    /**
     * Padding comes before size, so the slot takes 16 + 64 + 16 = 96dp while the clipped,
     * shimmering circle is 64dp.
     */
    @JvmField
    val instance: @Composable () -> Unit = {
        Spacer(modifier = Modifier.padding(16.dp).size(64.dp).clip(shape = CircleShape).shimmer())
    }
}
