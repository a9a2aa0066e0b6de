/*
 * Stores a column-scoped lambda drawing the same Primary QuickAction as lambda5, but with enabled
 * set to false.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Icon

internal object ComposableSingletonsQuickActionKt12 {
    val lambda7: @Composable ColumnScope.() -> Unit = {
        Component.QuickAction.Primary(Icon.MoveMoney, "Add Money", onClick = { }, enabled = false)
    }
}
