/*
 * Holds a stored composable lambda that draws a SectionTitle combining title, subtitle and a "View
 * all" call-to-action text, so all three text parts appear together.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSectionTitleKt4 {
  val lambda: @Composable () -> Unit = @Composable {
    SectionTitle(
      title = "Notifications",
      subtitle = "Your notifications",
      ctaText = "View all",
    )
  }
}
