package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

internal object ProgressLambda1 {
  @Composable
  fun invoke() {
    // Fixed progress 0.7F at 64 dp; differs from ProgressLambda2 only in its transparent background.
    Element.Progress.Circular(
      progress = 0.7F,
      size = 64.dp,
      backgroundColor = Color.Transparent,
    )
  }
}
