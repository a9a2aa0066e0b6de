/*
 * Draws Element.Progress.Circular at fixed progress 0.7F and 64 dp, keeping its default
 * background.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal object ProgressLambda2 {
  @Composable
  fun invoke() {
    Element.Progress.Circular(
      progress = 0.7F,
      size = 64.dp,
    )
  }
}
