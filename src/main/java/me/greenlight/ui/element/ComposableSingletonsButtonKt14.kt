package me.greenlight.ui.element

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Small buttons of every style with an icon, all disabled.
internal val lambda21: @Composable ColumnScope.() -> Unit = {
        Element.Button.Primary.Small(
            "Primary",
            onClick = {},
            icon = Icon.InfoCircle,
            enabled = false
        )
        Element.Button.Secondary.Small(
            "Secondary",
            onClick = {},
            icon = Icon.InfoCircle,
            enabled = false
        )
        Element.Button.Tertiary.Small(
            "Tertiary",
            onClick = {},
            icon = Icon.InfoCircle,
            enabled = false
        )
        Element.Button.Outlined.Small(
            "Outlined",
            onClick = {},
            icon = Icon.InfoCircle,
            enabled = false
        )
        Element.Button.Text.Small(
            "Text",
            onClick = {},
            icon = Icon.InfoCircle,
            iconPlacement = IconPlacement.Leading,
            enabled = false
        )
        Element.Button.Text.Small(
            "Text",
            onClick = {},
            icon = Icon.InfoCircle,
            iconPlacement = IconPlacement.Trailing,
            enabled = false
        )
        Element.Button.SecondaryNegative.Small(
            "SecondaryNegative",
            onClick = {},
            icon = Icon.InfoCircle,
            enabled = false
        )
        Element.Button.TextNegative.Small(
            "TextNegative",
            onClick = {},
            icon = Icon.InfoCircle,
            enabled = false
        )
        Element.Button.TertiaryNegative.Small(
            "TertiaryNegative",
            onClick = {},
            icon = Icon.InfoCircle,
            enabled = false
        )
    }
