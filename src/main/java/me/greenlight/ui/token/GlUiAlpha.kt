package me.greenlight.ui.token

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Alpha applied to the colours of elements in their disabled state.
 */
@Immutable
data class GlUiAlpha(
    val disabledButton: Float = 0.5f,
    val disabledText: Float = 0.5f,
    val disabledCheckbox: Float = 0.3f,
)

val LocalAlpha = staticCompositionLocalOf { GlUiAlpha() }
