/*
 * Draws an Add Money quick action that uses the move-money icon and is switched off.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Icon

/**
 * The ColumnScope receiver means this can only be called from inside a column-scoped content
 * block.
 */
@Composable
fun ColumnScope.QuickActionAddMoney() {
    // It is disabled and its click handler is empty, so tapping it does nothing.
    Component.QuickAction.Base(
        icon = Icon.MoveMoney,
        title = "Add Money",
        onClick = { },
        enabled = false
    )
}
