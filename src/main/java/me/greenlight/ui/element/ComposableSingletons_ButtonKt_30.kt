/*
 * Draws one full outlined button labelled for the primary surface. It is the same as the
 * screen-surface and secondary-surface lambdas except for its label text.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletons_ButtonKt_30 {
  public val lambda_36: @Composable () -> Unit =
      {
        Element.Button.Outlined.Full(
            text = "On Primary Surface",
            icon = Icon.InfoCircle,
            onClick = {
            },
            modifier = Modifier.padding(16.dp),
        )
      }
}
