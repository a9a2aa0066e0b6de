/*
 * Renders every button variant in its loading state inside one ColorPreviewTable.Horizontal titled
 * "Full Loading". Unlike the icon preview, this lambda has no receiver, so it can be invoked from
 * any composable context.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import me.greenlight.ui.ColorPreviewTable

object ButtonLoadingPreview {

    // ---- Loading state of every variant, each labelled with its name ----
    internal val content: @Composable () -> Unit = {
        ColorPreviewTable.Horizontal(title = "Full Loading") {
            // Each button's text is its own variant name so it can be told apart in the row,
            // onClick is empty, and loading is fixed at true for all eight.
            Element.Button.Primary.Full(text = "Primary", onClick = {}, loading = true)
            Element.Button.Secondary.Full(text = "Secondary", onClick = {}, loading = true)
            Element.Button.Tertiary.Full(text = "Tertiary", onClick = {}, loading = true)
            Element.Button.Outlined.Full(text = "Outlined", onClick = {}, loading = true)
            Element.Button.Text.Full(text = "Text", onClick = {}, loading = true)
            Element.Button.SecondaryNegative.Full(text = "SecondaryNegative", onClick = {}, loading = true)
            Element.Button.TextNegative.Full(text = "TextNegative", onClick = {}, loading = true)
            Element.Button.TertiaryNegative.Full(text = "TertiaryNegative", onClick = {}, loading = true)
        }
    }
}
