/*
 * Shows the disabled button list inside a horizontal color preview table, passing it only as the
 * light argument.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import me.greenlight.ui.ColorPreviewTable

internal object DisabledButtonsPreview {
    @JvmField
    val content: @Composable () -> Unit = {
        ColorPreviewTable.Horizontal(title = "Button.ByName(enabled=false)", light = DisabledButtonsPreviewContent.content)
    }
}
