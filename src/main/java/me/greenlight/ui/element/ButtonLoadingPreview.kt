package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import me.greenlight.ui.ColorPreviewTable

/**
 * Unlike ButtonIconPreview, content has no ColumnScope receiver, so it can be invoked from any
 * composable; ColorPreviewTable.Horizontal arranges the buttons.
 */
object ButtonLoadingPreview {

    // ---- Loading state of every variant, each labelled with its name ----
    internal val content: @Composable () -> Unit = {
        ColorPreviewTable.Horizontal(name = "Full Loading") {
            // No icon is passed here, so each cell differs only by variant and label.
            Element.Button.Primary.Full(label = "Primary", action = {}, loading = true)
            Element.Button.Secondary.Full(label = "Secondary", action = {}, loading = true)
            Element.Button.Tertiary.Full(label = "Tertiary", action = {}, loading = true)
            Element.Button.Outlined.Full(label = "Outlined", action = {}, loading = true)
            Element.Button.Text.Full(label = "Text", action = {}, loading = true)
            Element.Button.SecondaryNegative.Full(label = "SecondaryNegative", action = {}, loading = true)
            Element.Button.TextNegative.Full(label = "TextNegative", action = {}, loading = true)
            Element.Button.TertiaryNegative.Full(label = "TertiaryNegative", action = {}, loading = true)
        }
    }
}
