package me.greenlight.ui.element

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Provides examples of how to use content-only buttons.
 *
 * @see [Small]
 *
 * @suppress
 */
internal object ComposableSingletons_ButtonKt_3 {
  /**
   * Every call passes text = null, so each Small variant shows its icon alone. Text.Small appears
   * twice, once for each IconPlacement, because with no label the placement is the only difference
   * between the two. Negative variants use Icon.X and all others Icon.Check. The ColumnScope
   * receiver means this lambda must be invoked inside a column scope.
   */
  public val lambda_11: @Composable ColumnScope.() -> Unit =
      {
        // Samples
        Element.Button.Primary.Small(
            text = null,
            onClick = {
              // Nothing to do...
            },
            icon = Icon.Check,
        )
        Element.Button.Secondary.Small(
            text = null,
            onClick = {
              // Nothing to do...
            },
            icon = Icon.Check,
        )
        Element.Button.Tertiary.Small(
            text = null,
            onClick = {
              // Nothing to do...
            },
            icon = Icon.Check,
        )
        Element.Button.Outlined.Small(
            text = null,
            onClick = {
              // Nothing to do...
            },
            icon = Icon.Check,
        )
        Element.Button.Text.Small(
            text = null,
            onClick = {
              // Nothing to do...
            },
            icon = Icon.Check,
            iconPlacement = IconPlacement.Leading,
        )
        Element.Button.Text.Small(
            text = null,
            onClick = {
              // Nothing to do...
            },
            icon = Icon.Check,
            iconPlacement = IconPlacement.Trailing,
        )
        Element.Button.SecondaryNegative.Small(
            text = null,
            onClick = {
              // Nothing to do...
            },
            icon = Icon.X,
        )
        Element.Button.TextNegative.Small(
            text = null,
            onClick = {
              // Nothing to do...
            },
            icon = Icon.X,
        )
        Element.Button.TertiaryNegative.Small(
            text = null,
            onClick = {
              // Nothing to do...
            },
            icon = Icon.X,
        )
      }
}
