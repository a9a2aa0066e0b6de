/*
 * Shows the Primary QuickAction lambda from ComposableSingletonsQuickActionKt10 in a horizontal
 * ColorPreviewTable, passing only the light argument.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.ColorPreviewTable

internal object ComposableSingletonsQuickActionKt11 {
    val lambda6: @Composable () -> Unit = {
        ColorPreviewTable.Horizontal(light = ComposableSingletonsQuickActionKt10.lambda5)
    }
}
