/*
 * Composable wrapper calling Element.LoadingSpinner.Md with no arguments, leaving its defaults.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable

internal object LoadingSpinnerLambda3 {
  @Composable
  fun invoke() {
    Element.LoadingSpinner.Md()
  }
}
