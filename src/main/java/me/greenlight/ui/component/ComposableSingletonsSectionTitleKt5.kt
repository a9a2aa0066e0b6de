/*
 * Holds a stored composable lambda that stacks five SectionTitle rows in a Column, one for each
 * badgeName value: neutral, positive, negative, warning and accent. Each row's title names its
 * badge variant, so the stack reads as a side-by-side comparison of the badge styles. The rows are
 * drawn top to bottom in the order they are called.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object ComposableSingletonsSectionTitleKt5 {
  val lambda: @Composable () -> Unit = @Composable {
    // Modifier, Arrangement.Top and Alignment.Start are Column's own defaults, so passing them
    // only spells out the layout: rows packed from the top, each aligned to the start edge.
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // Badge text is the same in every row, so badgeName is the only thing that differs between
      // them.
      SectionTitle(
        title = "SectionTitleWithNeutralBadge",
        badgeText = "4 Pending",
        badgeName = "neutral",
      )
      SectionTitle(
        title = "SectionTitleWithPositiveBadge",
        badgeText = "4 Pending",
        badgeName = "positive",
      )
      SectionTitle(
        title = "SectionTitleWithNegativeBadge",
        badgeText = "4 Pending",
        badgeName = "negative",
      )
      SectionTitle(
        title = "SectionTitleWithWarningBadge",
        badgeText = "4 Pending",
        badgeName = "warning",
      )
      SectionTitle(
        title = "SectionTitleWithAccentBadge",
        badgeText = "4 Pending",
        badgeName = "accent",
      )
    }
  }
}
