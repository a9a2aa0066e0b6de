/*
 * Holds a stored composable lambda that draws a SectionTitle with the title "Notifications" and a
 * "View all" call-to-action text.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSectionTitleKt2 {
  val lambda: @Composable () -> Unit = @Composable {
    SectionTitle(
      title = "Notifications",
      ctaText = "View all",
    )
  }
}
