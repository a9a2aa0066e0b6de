/*
 * Defines a Compose preview that wraps its content in GLUiTheme.
 */
package me.greenlight.movemoney.v3.transfer

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.token.GLUiTheme

@Preview
@Composable
private fun DisclaimerPreview() {
  GLUiTheme {
  }
}
