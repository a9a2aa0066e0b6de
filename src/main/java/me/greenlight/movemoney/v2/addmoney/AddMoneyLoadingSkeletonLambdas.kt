/*
 * Holds a composable lambda that draws AddMoneyLoadingSkeleton filling all available space, inset
 * at start and end by the theme's md spacing.
 */
package me.greenlight.movemoney.v2.addmoney

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import me.greenlight.ui.token.GLUiTheme

internal val addMoneyLoadingSkeletonLambda1 =
     @Composable {
        AddMoneyLoadingSkeleton(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = GLUiTheme.spacing.md, end = GLUiTheme.spacing.md)
        )
    }
