/*
 * Computes a horizontal offset from an animated Float, which it treats as dp and converts to whole
 * pixels. It reads the value at each call, and the vertical offset is always 0.
 */
package me.greenlight.movemoney.v3.transfer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

private class ErrorLabelOffset(private val amountOffsetX: Animatable<Float, AnimationVector1D>) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = with(density) {
        // Rounds through the given density: an animated value of 4f at density 2.0 gives
        // IntOffset(8, 0).
        IntOffset(Dp(amountOffsetX.value).roundToPx(), 0)
    }
}
