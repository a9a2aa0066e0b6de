/*
 * Holds preview lambdas: tabPreviewContent draws one selected and one unselected Component.Tab
 * with no-op clicks, and tabPreviewTable shows that content in a horizontal ColorPreviewTable
 * titled "Tab".
 */
package me.greenlight.ui.component.tab

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import me.greenlight.ui.ColorPreviewTable
import me.greenlight.ui.component.Component

// Both tab states, shown side by side in the preview table
internal val tabPreviewContent: @Composable ColumnScope.() -> Unit = {
    Component.Tab(text = "Selected", selected = true, onClick = {})
    Component.Tab(text = "Not Selected", selected = false, onClick = {})
}

/**
 * Only the light argument is supplied, so this table shows the tabs in the light slot alone.
 */
internal val tabPreviewTable: @Composable () -> Unit = {
    ColorPreviewTable.Horizontal(title = "Tab", light = tabPreviewContent)
}
