package me.greenlight.ui.element

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object Glimmer {
    internal const val DEFAULT_DELAY = 3_000
    internal const val DEFAULT_DURATION = 2_000
    internal const val DEFAULT_ROTATION_ANGLE = 20F
    /**
     * The white center fades to transparent at both edges of the gradient.
     */
    val DEFAULT_COLORS = listOf(Color.Transparent, Color.White, Color.Transparent)
    val DEFAULT_GRADIENT_WIDTH = 10.dp
}
