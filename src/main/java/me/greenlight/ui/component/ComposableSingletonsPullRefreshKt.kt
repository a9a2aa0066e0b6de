/*
 * Holds two reusable composable lambdas; the second shows PullRefresh at full width around the
 * first.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsPullRefreshKt {
    /**
     * Emits no UI.
     */
    internal val lambda1: @Composable () -> Unit = {
    }

    internal val lambda2: @Composable () -> Unit = {
        PullRefresh(true, { }, Modifier.fillMaxWidth(), content = lambda1)
    }
}
