/*
 * Holds one shared composable lambda that emits a fixed run of Element.Button.ByName calls, every
 * one with loading set to true, an empty click handler and the InfoCircle icon, so the buttons
 * differ only in their name and type strings. The lambda has a ColumnScope receiver, so only a
 * caller that supplies that scope can invoke it. ComposableSingletons_ButtonKt_28.lambda_34 is
 * such a caller: it passes this lambda as the content of a horizontal preview table titled for the
 * loading case. Because the lambda is a val in an object, one instance is built once and then
 * reused on every composition.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * The object holds no state beyond its single lambda field, whose initializer runs once, when the
 * object is first accessed.
 */
internal object ComposableSingletons_ButtonKt_27 {
  /**
   * Calls ByName nineteen times in a fixed order, so the buttons come out in the same sequence on
   * every composition. For eighteen entries the type string is the name with its first letter
   * capitalised, so name "secondaryNegativeSmall" gives type "SecondaryNegativeSmall" and name
   * "icon" gives type "Icon". The last entry pairs name "unknown" with type "UnknownName" and is
   * the only pair that breaks that pattern. Every onClick is empty, so tapping any of these
   * buttons does nothing.
   */
  public val lambda_33: @Composable ColumnScope.() -> Unit =
      {
        Element.Button.ByName(
            name = "primaryFull",
            type = "PrimaryFull",
            onClick = {
            },
            icon = Icon.InfoCircle,
            loading = true,
        )
        Element.Button.ByName(
            name = "primarySmall",
            type = "PrimarySmall",
            onClick = {
            },
            icon = Icon.InfoCircle,
            loading = true,
        )
        Element.Button.ByName(
            name = "secondaryFull",
            type = "SecondaryFull",
            onClick = {
            },
            icon = Icon.InfoCircle,
            loading = true,
        )
        Element.Button.ByName(
            name = "secondarySmall",
            type = "SecondarySmall",
            onClick = {
            },
            icon = Icon.InfoCircle,
            loading = true,
        )
        Element.Button.ByName(
            name = "textFull",
            type = "TextFull",
            onClick = {
            },
            icon = Icon.InfoCircle,
            loading = true,
        )
        Element.Button.ByName(
            name = "textSmall",
            type = "TextSmall",
            onClick = {
            },
            icon = Icon.InfoCircle,
            loading = true,
        )
        Element.Button.ByName(
            name = "tertiaryFull",
            type = "TertiaryFull",
            onClick = {
            },
            icon = Icon.InfoCircle,
            loading = true,
        )
        Element.Button.ByName(
            name = "tertiarySmall",
            type = "TertiarySmall",
            onClick = {
            },
            icon = Icon.InfoCircle,
            loading = true,
        )
        Element.Button.ByName(
            name = "outlinedFull",
            type = "OutlinedFull",
            onClick = {
            },
            icon = Icon.InfoCircle,
            loading = true,
        )
        Element.Button.ByName(
            name = "outlinedSmall",
            type = "OutlinedSmall",
            onClick = {
            },
            icon = Icon.InfoCircle,
            loading = true,
        )
        Element.Button.ByName(
            name = "secondaryNegativeFull",
            type = "SecondaryNegativeFull",
            onClick = {
            },
            icon = Icon.InfoCircle,
            loading = true,
        )
        Element.Button.ByName(
            name = "secondaryNegativeSmall",
            type = "SecondaryNegativeSmall",
            onClick = {
            },
            icon = Icon.InfoCircle,
            loading = true,
        )
        Element.Button.ByName(
            name = "tertiaryNegativeFull",
            type = "TertiaryNegativeFull",
            onClick = {
            },
            icon = Icon.InfoCircle,
            loading = true,
        )
        Element.Button.ByName(
            name = "tertiaryNegativeSmall",
            type = "TertiaryNegativeSmall",
            onClick = {
            },
            icon = Icon.InfoCircle,
            loading = true,
        )
        Element.Button.ByName(
            name = "textNegativeFull",
            type = "TextNegativeFull",
            onClick = {
            },
            icon = Icon.InfoCircle,
            loading = true,
        )
        Element.Button.ByName(
            name = "textNegativeSmall",
            type = "TextNegativeSmall",
            onClick = {
            },
            icon = Icon.InfoCircle,
            loading = true,
        )
        Element.Button.ByName(
            name = "icon",
            type = "Icon",
            onClick = {
            },
            icon = Icon.InfoCircle,
            loading = true,
        )
        Element.Button.ByName(
            name = "iconSmall",
            type = "IconSmall",
            onClick = {
            },
            icon = Icon.InfoCircle,
            loading = true,
        )
        Element.Button.ByName(
            name = "unknown",
            type = "UnknownName",
            onClick = {
            },
            icon = Icon.InfoCircle,
            loading = true,
        )
      }
}
