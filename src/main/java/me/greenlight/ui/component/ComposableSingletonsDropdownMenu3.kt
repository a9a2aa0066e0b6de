/*
 * Draws a "State" sample dropdown from within a ColumnScope, using two simple items that carry
 * only the full name; picking either item calls an empty handler.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsDropdownMenu3 {
    @Composable
    operator fun ColumnScope.invoke() {
        DropdownMenu(
            label = "State",
            items = listOf(DropdownMenu.SimpleDropdownMenuItem("South Carolina"), DropdownMenu.SimpleDropdownMenuItem("Georgia")),
            onItemClicked = ComposableSingletonsDropdownMenu3Item::invoke)
    }
}
