/*
 * Holds a stored composable lambda that draws a SectionTitle with only the title "Notifications".
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSectionTitleKt1 {
  val lambda: @Composable () -> Unit = @Composable {
    SectionTitle(
      title = "Notifications",
    )
  }
}
