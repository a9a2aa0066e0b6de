/*
 * Previews a vertical line with a fixed 100 dp height; because padding follows height,
 * PreviewPadding is taken from inside those 100 dp.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LineVerticalPreview {
  @Composable
  operator fun invoke() {
    Element.Line.Vertical(
      modifier = Modifier
        .height(100.dp)
        .padding(PreviewPadding),
    )
  }
}
