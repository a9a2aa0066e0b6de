/*
 * Renders the same eight Element.Button types, labels and order as ComposableSingletonsButtonKt7,
 * but passes enabled = false on every Small call. Because both lists match, each type's disabled
 * look can be set beside its enabled one.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsButtonKt9 {
    // Same buttons as ComposableSingletonsButtonKt7, shown in their disabled state
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
      // Each call sets enabled = false itself, so a type added to this list needs that argument
      // too, or it falls back to Small's default.
      Small(
          type = Element.Button.Primary,
          label = "Primary",
          onClick = {},
          enabled = false,
      )
      Small(
          type = Element.Button.Secondary,
          label = "Secondary",
          onClick = {},
          enabled = false,
      )
      Small(
          type = Element.Button.Tertiary,
          label = "Tertiary",
          onClick = {},
          enabled = false,
      )
      Small(
          type = Element.Button.Outlined,
          label = "Outlined",
          onClick = {},
          enabled = false,
      )
      Small(
          type = Element.Button.Text,
          label = "Text",
          onClick = {},
          enabled = false,
      )
      // The negative variants come last here, as they do in ComposableSingletonsButtonKt7, so the
      // two lists stay in the same order.
      Small(
          type = Element.Button.SecondaryNegative,
          label = "SecondaryNegative",
          onClick = {},
          enabled = false,
      )
      Small(
          type = Element.Button.TextNegative,
          label = "TextNegative",
          onClick = {},
          enabled = false,
      )
      Small(
          type = Element.Button.TertiaryNegative,
          label = "TertiaryNegative",
          onClick = {},
          enabled = false,
      )
    }
}
