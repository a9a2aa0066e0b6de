/*
 * Renders Element.Progress.Horizontal at a fixed 0.7F progress, stretched across the available
 * width.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ProgressLambda3 {
  @Composable
  fun invoke() {
    Element.Progress.Horizontal(
      progress = 0.7F,
      modifier = Modifier
          .fillMaxWidth()
          .height(4.dp),
    )
  }
}
