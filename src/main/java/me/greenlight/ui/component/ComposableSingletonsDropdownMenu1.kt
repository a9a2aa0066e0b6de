/*
 * Draws a "State" sample dropdown from within a ColumnScope, using two complex items that pair a
 * short code with a full name; picking either item calls an empty handler.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsDropdownMenu1 {
    @Composable
    operator fun ColumnScope.invoke() {
        DropdownMenu(
            label = "State",
            items = listOf(DropdownMenu.ComplexDropdownMenuItem("SC", "South Carolina"), DropdownMenu.ComplexDropdownMenuItem("GA", "Georgia")),
            onItemClicked = ComposableSingletonsDropdownMenu1Item::invoke)
    }
}
