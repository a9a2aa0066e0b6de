/*
 * Previews ErrorMessage with a load-limit text at full width with medium theme padding.
 */
package me.greenlight.movemoney.ui.error

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.ui.token.GLUiTheme

@Composable
fun ErrorMessageMaxLoadPreview() {
  // The third argument matches the words after the newline; the fourth, an empty lambda, makes its
  // action do nothing.
  ErrorMessage(
      "You have reached the maximum load limit for this funding account. Please try again tomorrow. \nLearn more",
      Modifier.fillMaxWidth().padding(GLUiTheme.spacing.md),
      "Learn more",
      {}
  )
}
