/*
 * Calls Element.LoadingSpinner.Xs, overriding only its tint with GLUiTheme.colors.onNegativeAsset
 * from the current theme.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import me.greenlight.ui.token.GLUiTheme

internal object LoadingSpinnerLambda4 {
  @Composable
  fun invoke() {
    Element.LoadingSpinner.Xs(
      tint = GLUiTheme.colors.onNegativeAsset,
    )
  }
}
