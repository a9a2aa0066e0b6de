/*
 * Draws one full outlined button labelled for the secondary surface, with InfoCircle, an empty
 * click handler and 16 dp padding on all sides, matching its two sibling lambdas.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletons_ButtonKt_31 {
  public val lambda_37: @Composable () -> Unit =
      {
        Element.Button.Outlined.Full(
            text = "On Secondary Surface",
            icon = Icon.InfoCircle,
            onClick = {
            },
            modifier = Modifier.padding(16.dp),
        )
      }
}
