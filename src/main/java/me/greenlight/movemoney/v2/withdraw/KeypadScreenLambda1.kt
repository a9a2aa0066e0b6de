/*
 * Composable lambda that draws KeypadScreen with a fixed label, button text and three callbacks
 * that do nothing.
 */
package me.greenlight.movemoney.v2.withdraw

import androidx.compose.runtime.Composable

internal val keypadScreenLambda1: @Composable () -> Unit = {
    KeypadScreen(
        "Available to withdraw: $40",
        "Next",
        {},
        {},
        {}
    )
}
