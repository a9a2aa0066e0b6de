package me.greenlight.ui.element

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Composition local holding the current content color; defaults to [Color.Unspecified].
 */
val LocalContentColor: ProvidableCompositionLocal<Color> =
    compositionLocalOf { Color.Unspecified }
