/*
 * Renders AccountErrorScreen for preview with three empty lambdas, so its callbacks do nothing.
 */
package me.greenlight.movemoney.ui.error

import androidx.compose.runtime.Composable

@Composable
fun AccountErrorScreenPreview() {
  AccountErrorScreen(
    {},
    {},
    {},
  )
}
