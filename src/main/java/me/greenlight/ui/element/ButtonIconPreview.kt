/*
 * Supplies preview content of icon-only buttons: each call passes label = null, an empty action
 * and an icon, so pressing a button does nothing. The lambda has a ColumnScope receiver, so it can
 * only be invoked inside a Column, which stacks the nine buttons in the order of the scaffold
 * comment, with Text shown twice for both icon placements.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Only content is exposed, and as it is internal it can be reached from this module alone.
 */
object ButtonIconPreview {

    // ---- Pure-icon (icon-only) scaffold ----
    //   Primary            [Check]
    //   Secondary          [Check]
    //   Tertiary           [Check]
    //   Outlined           [Check]
    //   Text               [Check] leading, then [Check] trailing
    //   SecondaryNegative  [X]
    //   TextNegative       [X]
    //   TertiaryNegative   [X]
    internal val content: @Composable ColumnScope.() -> Unit = {
        Element.Button.Primary.Full(label = null, action = {}, icon = Icon.Check)
        Element.Button.Secondary.Full(label = null, action = {}, icon = Icon.Check)
        Element.Button.Tertiary.Full(label = null, action = {}, icon = Icon.Check)
        Element.Button.Outlined.Full(label = null, action = {}, icon = Icon.Check)
        Element.Button.Text.Full(
            label = null, action = {}, icon = Icon.Check, iconPlacement = IconPlacement.Leading,
        )
        Element.Button.Text.Full(
            label = null, action = {}, icon = Icon.Check, iconPlacement = IconPlacement.Trailing,
        )
        Element.Button.SecondaryNegative.Full(label = null, action = {}, icon = Icon.X)
        Element.Button.TextNegative.Full(label = null, action = {}, icon = Icon.X)
        Element.Button.TertiaryNegative.Full(label = null, action = {}, icon = Icon.X)
    }
}
