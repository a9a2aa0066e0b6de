/*
 * Shows LoadingSkeleton filling the space with medium theme padding, both alone and inside Screen.
 */
package me.greenlight.movemoney.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.ui.Screen
import me.greenlight.ui.token.GLUiTheme

object LoadingLambdas {
    val lambda1: @Composable () -> Unit = {
        LoadingSkeleton(
            modifier = Modifier
                .fillMaxSize()
                .padding(GLUiTheme.spacing.md)
        )
    }

    /**
     * Screen takes lambda1 as its content, which is read when this lambda is composed.
     */
    val lambda2: @Composable () -> Unit = {
        Screen(content = lambda1)
    }

    /**
     * Identical to lambda1, with the same modifier chain, so lambda4 renders the same as lambda2.
     */
    val lambda3: @Composable () -> Unit = {
        LoadingSkeleton(
            modifier = Modifier
                .fillMaxSize()
                .padding(GLUiTheme.spacing.md)
        )
    }

    val lambda4: @Composable () -> Unit = {
        Screen(content = lambda3)
    }
}
