/*
 * Holds a stored composable lambda that draws a SectionTitle with the title "Notifications" and
 * the subtitle "Your notifications".
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSectionTitleKt3 {
  val lambda: @Composable () -> Unit = @Composable {
    SectionTitle(
      title = "Notifications",
      subtitle = "Your notifications",
    )
  }
}
