/*
 * Holds one composable lambda, run in a ColumnScope, that calls Full nine times in a fixed order.
 * Each call passes an Element.Button type, a label that is the name of that type, Icon.InfoCircle
 * and a click handler that does nothing.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsButtonKt39 {
  /**
   * Element.Button.Text is called twice, once with IconPlacement.Leading and once with
   * IconPlacement.Trailing. The other seven calls pass no iconPlacement, so they get whatever
   * default Full declares. Being a val on an object, this one lambda instance is shared by every
   * reader.
   */
  val lambda_5: @Composable ColumnScope.() -> Unit = {
    Full(
        buttonType = Element.Button.Primary,
        text = "Primary",
        onClick = {  },
        icon = Icon.InfoCircle
    )
    Full(
        buttonType = Element.Button.Secondary,
        text = "Secondary",
        onClick = {  },
        icon = Icon.InfoCircle
    )
    Full(
        buttonType = Element.Button.Tertiary,
        text = "Tertiary",
        onClick = {  },
        icon = Icon.InfoCircle
    )
    Full(
        buttonType = Element.Button.Outlined,
        text = "Outlined",
        onClick = {  },
        icon = Icon.InfoCircle
    )
    Full(
        buttonType = Element.Button.Text,
        text = "Text",
        onClick = {  },
        icon = Icon.InfoCircle,
        iconPlacement = IconPlacement.Leading
    )
    Full(
        buttonType = Element.Button.Text,
        text = "Text",
        onClick = {  },
        icon = Icon.InfoCircle,
        iconPlacement = IconPlacement.Trailing
    )
    Full(
        buttonType = Element.Button.SecondaryNegative,
        text = "SecondaryNegative",
        onClick = {  },
        icon = Icon.InfoCircle
    )
    Full(
        buttonType = Element.Button.TextNegative,
        text = "TextNegative",
        onClick = {  },
        icon = Icon.InfoCircle
    )
    Full(
        buttonType = Element.Button.TertiaryNegative,
        text = "TertiaryNegative",
        onClick = {  },
        icon = Icon.InfoCircle
    )
  }
}
