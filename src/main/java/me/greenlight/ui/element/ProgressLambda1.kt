package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal object ProgressLambda1 {
  @Composable
  fun invoke() {
    // Fixed progress 0.7F at 64 dp; differs from ProgressLambda2 only in background = false.
    Element.Progress.Circular(
      progress = 0.7F,
      size = 64.dp,
      background = false,
    )
  }
}
