/*
 * Holds a composable lambda that passes ComposableSingletonsButtonKt.lambda_11 to
 * ColorPreviewTable.Horizontal, titled "Small With Icon Only".
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import me.greenlight.ui.ColorPreviewTable

internal object ComposableSingletonsButtonKt4 {
  val lambda_12: @Composable () -> Unit = {
    ColorPreviewTable.Horizontal(
        title = "Small With Icon Only",
        item = ComposableSingletonsButtonKt.lambda_11
    )
  }
}
