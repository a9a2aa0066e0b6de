/*
 * Stores a column-scoped lambda drawing a Primary QuickAction with Icon.MoveMoney and "Add Money";
 * clicking does nothing.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Icon

internal object ComposableSingletonsQuickActionKt10 {
    /**
     * ComposableSingletonsQuickActionKt11 reads this as its light content.
     */
    val lambda5: @Composable ColumnScope.() -> Unit = {
        Component.QuickAction.Primary(Icon.MoveMoney, "Add Money", onClick = { })
    }
}
