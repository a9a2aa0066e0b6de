/*
 * Shows the loading-state buttons from ComposableSingletons_ButtonKt_27 inside a horizontal
 * ColorPreviewTable whose title names the loading=true case.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import me.greenlight.ui.ColorPreviewTable

internal object ComposableSingletons_ButtonKt_28 {
  public val lambda_34: @Composable () -> Unit =
      {
        ColorPreviewTable.Horizontal(
            title = "Button.ByName(loading=true)",
            content = ComposableSingletons_ButtonKt_27.lambda_33,
        )
      }
}
