/*
 * Holds two composable lambdas that render ConnectivityError with empty callbacks: lambda1 draws
 * it directly and lambda2 draws it inside Screen.
 */
package me.greenlight.movemoney.v3.transfer

import androidx.compose.runtime.Composable

import me.greenlight.ui.Screen

internal object ConnectivityErrorUiSingletons {
  val lambda1: @Composable () -> Unit = {
    ConnectivityError(
      onRefreshClick = {},
      onCloseClick = {},
      onPhoneNumberClick = {},
    )
  }

  val lambda2: @Composable () -> Unit = {
    Screen {
      // lambda2 calls lambda1, so both show the same content.
      lambda1()
    }
  }
}
