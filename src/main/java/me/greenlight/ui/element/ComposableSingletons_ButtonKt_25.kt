/*
 * Supplies a column-scoped composable that renders a fixed list of disabled buttons for preview,
 * each built by passing a string style key and a display label to Element.Button.ByName. Every
 * call shares one InfoCircle icon and an empty click lambda, so taps do nothing. The content holds
 * no state, and the order of the calls sets the order in which the buttons are emitted.
 * DisabledButtonsPreview hosts this list in a preview table.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Of the 21 calls, textFull and textSmall each appear twice, the second time with
 * IconPlacement.Trailing. The final call passes the key "unknown" with the label UnknownName, a
 * key that no other call in this list uses.
 */
internal object DisabledButtonsPreviewContent {
    // Every button style, disabled, with an info icon.
    @JvmField
    val content: @Composable ColumnScope.() -> Unit = {
        val icon = Icon.InfoCircle
        Element.Button.ByName("primaryFull", "PrimaryFull", {}, icon = icon, enabled = false)
        Element.Button.ByName("primarySmall", "PrimarySmall", {}, icon = icon, enabled = false)
        Element.Button.ByName("secondaryFull", "SecondaryFull", {}, icon = icon, enabled = false)
        Element.Button.ByName("secondarySmall", "SecondarySmall", {}, icon = icon, enabled = false)
        Element.Button.ByName("textFull", "TextFull", {}, icon = icon, enabled = false)
        Element.Button.ByName("textFull", "TextFull", {}, icon = icon, iconPlacement = IconPlacement.Trailing, enabled = false)
        Element.Button.ByName("textSmall", "TextSmall", {}, icon = icon, enabled = false)
        Element.Button.ByName("textSmall", "TextSmall", {}, icon = icon, iconPlacement = IconPlacement.Trailing, enabled = false)
        Element.Button.ByName("tertiaryFull", "TertiaryFull", {}, icon = icon, enabled = false)
        Element.Button.ByName("tertiarySmall", "TertiarySmall", {}, icon = icon, enabled = false)
        Element.Button.ByName("outlinedFull", "OutlinedFull", {}, icon = icon, enabled = false)
        Element.Button.ByName("outlinedSmall", "OutlinedSmall", {}, icon = icon, enabled = false)
        Element.Button.ByName("secondaryNegativeFull", "SecondaryNegativeFull", {}, icon = icon, enabled = false)
        Element.Button.ByName("secondaryNegativeSmall", "SecondaryNegativeSmall", {}, icon = icon, enabled = false)
        Element.Button.ByName("tertiaryNegativeFull", "TertiaryNegativeFull", {}, icon = icon, enabled = false)
        Element.Button.ByName("tertiaryNegativeSmall", "TertiaryNegativeSmall", {}, icon = icon, enabled = false)
        Element.Button.ByName("textNegativeFull", "TextNegativeFull", {}, icon = icon, enabled = false)
        Element.Button.ByName("textNegativeSmall", "TextNegativeSmall", {}, icon = icon, enabled = false)
        Element.Button.ByName("icon", "Icon", {}, icon = icon, enabled = false)
        Element.Button.ByName("iconSmall", "IconSmall", {}, icon = icon, enabled = false)
        Element.Button.ByName("unknown", "UnknownName", {}, icon = icon, enabled = false)
    }
}
