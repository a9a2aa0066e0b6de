/*
 * Previews a horizontal line stretched to the full available width and inset by the shared
 * PreviewPadding.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object LineHorizontalPreview {
  @Composable
  operator fun invoke() {
    Element.Line.Horizontal(
      modifier = Modifier
        .fillMaxWidth()
        .padding(PreviewPadding),
    )
  }
}
