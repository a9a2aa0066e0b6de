/*
 * Composable wrapper calling Element.LoadingSpinner.Xs with no arguments, leaving its defaults.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable

internal object LoadingSpinnerLambda1 {
  @Composable
  fun invoke() {
    Element.LoadingSpinner.Xs()
  }
}
