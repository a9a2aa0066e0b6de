/*
 * Composable wrapper calling Element.LoadingSpinner.Sm with no arguments, leaving its defaults.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable

internal object LoadingSpinnerLambda2 {
  @Composable
  fun invoke() {
    Element.LoadingSpinner.Sm()
  }
}
