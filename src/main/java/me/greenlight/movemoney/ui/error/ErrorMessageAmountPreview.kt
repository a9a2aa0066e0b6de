/*
 * Previews ErrorMessage with a sample minimum-amount text at full width with medium theme padding.
 */
package me.greenlight.movemoney.ui.error

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.ui.token.GLUiTheme

@Composable
fun ErrorMessageAmountPreview() {
  // The escaped dollar sign shows up literally in the text.
  ErrorMessage(
      "Please enter \$[XX.XX] or more",
      Modifier.fillMaxWidth().padding(GLUiTheme.spacing.md)
  )
}
