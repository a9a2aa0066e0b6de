package me.greenlight.ui.element

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Small buttons of every style with an icon, all disabled.
internal val lambda21: @Composable ColumnScope.() -> Unit = {
        Element.Button.Primary.Small(
            "Primary",
            onClick = {},
            leadingIcon = Icon.InfoCircle,
            enabled = false
        )
        Element.Button.Secondary.Small(
            "Secondary",
            onClick = {},
            leadingIcon = Icon.InfoCircle,
            enabled = false
        )
        Element.Button.Tertiary.Small(
            "Tertiary",
            onClick = {},
            leadingIcon = Icon.InfoCircle,
            enabled = false
        )
        Element.Button.Outlined.Small(
            "Outlined",
            onClick = {},
            leadingIcon = Icon.InfoCircle,
            enabled = false
        )
        Element.Button.Text.Small(
            "Text",
            onClick = {},
            leadingIcon = Icon.InfoCircle,
            iconPlacement = IconPlacement.Leading,
            enabled = false
        )
        Element.Button.Text.Small(
            "Text",
            onClick = {},
            leadingIcon = Icon.InfoCircle,
            iconPlacement = IconPlacement.Trailing,
            enabled = false
        )
        Element.Button.SecondaryNegative.Small(
            "SecondaryNegative",
            onClick = {},
            leadingIcon = Icon.InfoCircle,
            enabled = false
        )
        Element.Button.TextNegative.Small(
            "TextNegative",
            onClick = {},
            leadingIcon = Icon.InfoCircle,
            enabled = false
        )
        Element.Button.TertiaryNegative.Small(
            "TertiaryNegative",
            onClick = {},
            leadingIcon = Icon.InfoCircle,
            enabled = false
        )
    }
