/*
 * Composable lambda that draws the Loading composable stretched to fill all the space it is given,
 * with no other content or state.
 */
package me.greenlight.movemoney.v2.withdraw

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val withdrawFlowLambda1: @Composable () -> Unit = {
    Loading(
        modifier = Modifier.fillMaxSize()
    )
}
