/*
 * Holds a composable lambda that passes ComposableSingletonsButtonKt.lambda_7 to
 * ColorPreviewTable.Horizontal, titled "Full With Icon Disabled".
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import me.greenlight.ui.ColorPreviewTable

internal object ComposableSingletonsButtonKt42 {
  val lambda_8: @Composable () -> Unit = {
    ColorPreviewTable.Horizontal(
        title = "Full With Icon Disabled",
        item = ComposableSingletonsButtonKt.lambda_7
    )
  }
}
