package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.ColorPreviewTable

/**
 * Reuses ErrorLambda10's card, so the preview and the card never differ.
 */
internal object ErrorLambda2 {
    // Preview table showing the error card
    val content: @Composable () -> Unit = {
        ColorPreviewTable.Vertical(light = ErrorLambda10.content)
    }
}
