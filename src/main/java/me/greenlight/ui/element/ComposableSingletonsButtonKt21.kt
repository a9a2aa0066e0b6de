/*
 * Passes ComposableSingletonsButtonKt.lambda_27 as content to ColorPreviewTable.Horizontal under
 * the title "Icon Button Small".
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import me.greenlight.ui.ColorPreviewTable

internal object ComposableSingletonsButtonKt21 {
  @Composable
  fun content() {
    ColorPreviewTable.Horizontal(title = "Icon Button Small", content = ComposableSingletonsButtonKt.lambda_27)
  }
}
