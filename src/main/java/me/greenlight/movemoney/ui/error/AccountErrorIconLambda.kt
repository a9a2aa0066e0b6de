/*
 * Holds a composable, callable only inside a Box layout, that draws the small error-circle icon.
 */
package me.greenlight.movemoney.ui.error

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Icon

internal object AccountErrorIconLambda {

  @Composable
  fun BoxScope.drawErrorIcon() {
    Icon.ErrorCircle
      .Sm()
  }
}
