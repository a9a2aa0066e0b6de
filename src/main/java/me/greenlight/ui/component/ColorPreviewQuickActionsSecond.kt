/*
 * Renders the disabled Add Money quick action inside a horizontal color preview table.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.ColorPreviewTable

@Composable
fun ColorPreviewQuickActionsSecond() {
    ColorPreviewTable.Horizontal {
        QuickActionAddMoney()
    }
}
