/*
 * Renders one Small button for each of eight Element.Button types, each labelled with its type's
 * name and given an empty onClick, so all the button styles appear together. The calls run in the
 * order written, with the three negative variants after the five base types.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsButtonKt7 {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
      // No enabled argument is passed here, so every button in this list uses Small's default for
      // it.
      Small(
          type = Element.Button.Primary,
          label = "Primary",
          onClick = {},
      )
      Small(
          type = Element.Button.Secondary,
          label = "Secondary",
          onClick = {},
      )
      Small(
          type = Element.Button.Tertiary,
          label = "Tertiary",
          onClick = {},
      )
      Small(
          type = Element.Button.Outlined,
          label = "Outlined",
          onClick = {},
      )
      Small(
          type = Element.Button.Text,
          label = "Text",
          onClick = {},
      )
      Small(
          type = Element.Button.SecondaryNegative,
          label = "SecondaryNegative",
          onClick = {},
      )
      Small(
          type = Element.Button.TextNegative,
          label = "TextNegative",
          onClick = {},
      )
      Small(
          type = Element.Button.TertiaryNegative,
          label = "TertiaryNegative",
          onClick = {},
      )
    }
}
