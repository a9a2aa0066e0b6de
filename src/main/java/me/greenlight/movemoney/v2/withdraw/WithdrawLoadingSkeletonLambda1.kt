/*
 * Composable lambda that draws WithdrawLoadingSkeleton filling all the space it is given. It
 * passes only a modifier and holds no state of its own.
 */
package me.greenlight.movemoney.v2.withdraw

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val withdrawLoadingSkeletonLambda1: @Composable () -> Unit = {
    WithdrawLoadingSkeleton(
        modifier = Modifier.fillMaxSize()
    )
}
