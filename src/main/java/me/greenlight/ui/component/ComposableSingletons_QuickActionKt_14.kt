/*
 * Builds a block of quick action tiles in three rows, holding four, three and two tiles, stacked
 * in a column. The theme's medium spacing separates both the rows and the tiles within each row.
 * The whole layout is held as one composable lambda value, and every tile's click handler is an
 * empty lambda.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import me.greenlight.ui.element.Icon
import me.greenlight.ui.token.GLUiTheme

object ComposableSingletons_QuickActionKt_14 {
    val instance: @Composable () -> Unit = @Composable {
        Column(
            verticalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.md),
            horizontalAlignment = Alignment.Start
        ) {
            // Top alignment lines the tiles up by their top edges when their heights differ.
            Row(
                horizontalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.md),
                verticalAlignment = Alignment.Top
            ) {
                // All four tiles carry weight 1, so the width left after three md gaps is split
                // into quarters: a 360 dp row with 16 dp gaps leaves 312, giving 78 each.
                Component.QuickAction.Base(Icon.Add, "Add money", modifier = Modifier.weight(1f), onClick = {})
                Component.QuickAction.Base(Icon.MoveMoney, "Move money", modifier = Modifier.weight(1f), onClick = {})
                Component.QuickAction.Base(Icon.Card, "Card details", modifier = Modifier.weight(1f), onClick = {})
                Component.QuickAction.Base(Icon.More, "More options", modifier = Modifier.weight(1f), onClick = {})
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.md),
                verticalAlignment = Alignment.Top
            ) {
                // Three equal weights and two gaps, so each tile takes a third of the rest and
                // ends up wider than in the first row.
                Component.QuickAction.Base(Icon.Add, "Add money", modifier = Modifier.weight(1f), onClick = {})
                Component.QuickAction.Base(Icon.MoveMoney, "Move money", modifier = Modifier.weight(1f), onClick = {})
                Component.QuickAction.Base(Icon.Card, "Card details", modifier = Modifier.weight(1f), onClick = {})
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.md),
                verticalAlignment = Alignment.Top
            ) {
                // Two tiles split the row in half after one gap.
                Component.QuickAction.Base(Icon.Card, "Card details", modifier = Modifier.weight(1f), onClick = {})
                Component.QuickAction.Base(Icon.More, "More options", modifier = Modifier.weight(1f), onClick = {})
            }
        }
    }
}
