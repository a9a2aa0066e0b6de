/*
 * Puts the disabled Primary QuickAction from ComposableSingletonsQuickActionKt12 into a horizontal
 * ColorPreviewTable as its light argument.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.ColorPreviewTable

internal object ComposableSingletonsQuickActionKt13 {
    val lambda8: @Composable () -> Unit = {
        ColorPreviewTable.Horizontal(light = ComposableSingletonsQuickActionKt12.lambda7)
    }
}
