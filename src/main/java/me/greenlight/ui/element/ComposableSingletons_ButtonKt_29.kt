/*
 * Holds one composable lambda that draws a single full outlined button labelled for the screen
 * surface, with the InfoCircle icon, an empty click handler and 16 dp padding on every side.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletons_ButtonKt_29 {
  public val lambda_35: @Composable () -> Unit =
      {
        Element.Button.Outlined.Full(
            text = "On Screen Surface",
            icon = Icon.InfoCircle,
            onClick = {
            },
            modifier = Modifier.padding(16.dp),
        )
      }
}
