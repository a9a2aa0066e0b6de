/*
 * Shows one quick action tile with the move money icon, the label Add Money, a fixed 100 dp width
 * and an empty click handler.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Icon

object ComposableSingletons_QuickActionKt_3 {
    val instance: @Composable () -> Unit = @Composable {
        Component.QuickAction.Base(
            Icon.MoveMoney,
            "Add Money",
            modifier = Modifier.width(100.dp),
            onClick = {}
        )
    }
}
