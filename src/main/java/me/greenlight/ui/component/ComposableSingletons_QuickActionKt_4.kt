/*
 * Shows one quick action tile, 100 dp wide, with the move money icon, the label Add Money, an
 * empty click handler and enabled passed explicitly as true.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Icon

object ComposableSingletons_QuickActionKt_4 {
    val instance: @Composable () -> Unit = @Composable {
        Component.QuickAction.Base(
            Icon.MoveMoney,
            "Add Money",
            modifier = Modifier.width(100.dp),
            onClick = {},
            enabled = true
        )
    }
}
