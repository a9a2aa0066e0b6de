/*
 * Holds one composable lambda, run in a ColumnScope, that makes the same nine Full calls, in the
 * same order, as lambda_5 in ComposableSingletonsButtonKt39. The only difference is that every
 * call here also passes enabled = false. Each button still gets a no-op onClick and
 * Icon.InfoCircle.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsButtonKt41 {
  /**
   * As in the enabled set, the two Element.Button.Text calls differ only by IconPlacement.Leading
   * versus Trailing. The other seven leave iconPlacement to Full's default. To add or reorder a
   * button type, change both this lambda and ComposableSingletonsButtonKt39.lambda_5, or the two
   * lists will no longer match.
   */
  val lambda_7: @Composable ColumnScope.() -> Unit = {
    Full(
        buttonType = Element.Button.Primary,
        text = "Primary",
        onClick = {  },
        icon = Icon.InfoCircle,
        enabled = false
    )
    Full(
        buttonType = Element.Button.Secondary,
        text = "Secondary",
        onClick = {  },
        icon = Icon.InfoCircle,
        enabled = false
    )
    Full(
        buttonType = Element.Button.Tertiary,
        text = "Tertiary",
        onClick = {  },
        icon = Icon.InfoCircle,
        enabled = false
    )
    Full(
        buttonType = Element.Button.Outlined,
        text = "Outlined",
        onClick = {  },
        icon = Icon.InfoCircle,
        enabled = false
    )
    Full(
        buttonType = Element.Button.Text,
        text = "Text",
        onClick = {  },
        icon = Icon.InfoCircle,
        iconPlacement = IconPlacement.Leading,
        enabled = false
    )
    Full(
        buttonType = Element.Button.Text,
        text = "Text",
        onClick = {  },
        icon = Icon.InfoCircle,
        iconPlacement = IconPlacement.Trailing,
        enabled = false
    )
    Full(
        buttonType = Element.Button.SecondaryNegative,
        text = "SecondaryNegative",
        onClick = {  },
        icon = Icon.InfoCircle,
        enabled = false
    )
    Full(
        buttonType = Element.Button.TextNegative,
        text = "TextNegative",
        onClick = {  },
        icon = Icon.InfoCircle,
        enabled = false
    )
    Full(
        buttonType = Element.Button.TertiaryNegative,
        text = "TertiaryNegative",
        onClick = {  },
        icon = Icon.InfoCircle,
        enabled = false
    )
  }
}
