/*
 * Calls RemoteImage with its first two positional arguments null, sized 200 dp wide by 100 dp
 * tall.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object RemoteImageLambda1 {
  @Composable
  fun invoke() {
    RemoteImage(
      null,
      null,
      modifier = Modifier.size(200.dp, 100.dp),
    )
  }
}
