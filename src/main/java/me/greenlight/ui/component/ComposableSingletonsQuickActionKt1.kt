/*
 * Stores a column-scoped lambda drawing a Base QuickAction with Icon.MoveMoney, the text "Add
 * Money" and a click that does nothing.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Icon

internal object ComposableSingletonsQuickActionKt1 {
    val lambda1: @Composable ColumnScope.() -> Unit = {
        Component.QuickAction.Base(Icon.MoveMoney, "Add Money", onClick = { })
    }
}
