/*
 * Draws a horizontal ColorPreviewTable headed "Small" whose content is
 * ComposableSingletonsButtonKt.lambda_15.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import me.greenlight.ui.ColorPreviewTable

internal object ComposableSingletonsButtonKt8 {
    @Composable
    public operator fun invoke() {
      ColorPreviewTable.Horizontal(
          label = "Small",
          content = ComposableSingletonsButtonKt.lambda_15,
      )
    }
}
