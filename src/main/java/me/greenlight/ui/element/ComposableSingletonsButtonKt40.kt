/*
 * Holds a composable lambda that passes ComposableSingletonsButtonKt.lambda_5 to
 * ColorPreviewTable.Horizontal, titled "Full With Icon".
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import me.greenlight.ui.ColorPreviewTable

internal object ComposableSingletonsButtonKt40 {
  val lambda_6: @Composable () -> Unit = {
    ColorPreviewTable.Horizontal(
        title = "Full With Icon",
        item = ComposableSingletonsButtonKt.lambda_5
    )
  }
}
