/*
 * Renders Element.Progress.Circular.Infinite in a 72 dp square; unlike the other progress
 * wrappers, it passes no progress value.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ProgressLambda4 {
  @Composable
  fun invoke() {
    Element.Progress.Circular.Infinite(
      modifier = Modifier.size(72.dp),
    )
  }
}
