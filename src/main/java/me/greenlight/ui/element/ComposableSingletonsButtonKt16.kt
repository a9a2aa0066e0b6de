package me.greenlight.ui.element

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Small buttons of every style in the loading state.
internal val lambda23: @Composable ColumnScope.() -> Unit = {
        Element.Button.Primary.Small("Primary", onClick = {}, loading = true)
        Element.Button.Secondary.Small("Secondary", onClick = {}, loading = true)
        Element.Button.Tertiary.Small("Tertiary", onClick = {}, loading = true)
        Element.Button.Outlined.Small("Outlined", onClick = {}, loading = true)
        Element.Button.Text.Small("Text", onClick = {}, loading = true)
        Element.Button.SecondaryNegative.Small("SecondaryNegative", onClick = {}, loading = true)
        Element.Button.TextNegative.Small("TextNegative", onClick = {}, loading = true)
        Element.Button.TertiaryNegative.Small("TertiaryNegative", onClick = {}, loading = true)
    }
