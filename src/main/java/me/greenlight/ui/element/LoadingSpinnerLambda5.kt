/*
 * Makes the same call as LoadingSpinnerLambda3: Element.LoadingSpinner.Md with no arguments.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable

internal object LoadingSpinnerLambda5 {
  @Composable
  fun invoke() {
    Element.LoadingSpinner.Md()
  }
}
