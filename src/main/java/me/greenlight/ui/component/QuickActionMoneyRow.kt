/*
 * Lays out four quick actions in one 300 dp row: add money, move money, card details and more
 * options. They are spaced by the theme's medium gap and aligned to the top. Every action has
 * weight 1f, so they share the row width equally. All click handlers are empty.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Icon
import me.greenlight.ui.token.GLUiTheme

@Composable
fun QuickActionMoneyRow() {
    // Top alignment lines up the tops of the actions even when one title wraps and makes its
    // action taller.
    Row(modifier = Modifier.width(300.dp), horizontalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.md), verticalAlignment = Alignment.Top) {
        // Each action gets an equal share of the width left after the gaps, which is (300 dp minus
        // three md gaps) divided by four.
        Component.QuickAction.Base(
            icon = Icon.Add,
            title = "Add money",
            modifier = Modifier.weight(1f),
            onClick = { }
        )
        Component.QuickAction.Base(
            icon = Icon.MoveMoney,
            title = "Move money",
            modifier = Modifier.weight(1f),
            onClick = { }
        )
        Component.QuickAction.Base(
            icon = Icon.Card,
            title = "Card details",
            modifier = Modifier.weight(1f),
            onClick = { }
        )
        Component.QuickAction.Base(
            icon = Icon.More,
            title = "More options",
            modifier = Modifier.weight(1f),
            onClick = { }
        )
    }
}
