/*
 * Renders the connection error component with two no-op callbacks, so neither of its actions does
 * anything.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ErrorLambda4 {
    val content: @Composable () -> Unit = {
        Component.Error.Connection(ErrorEmptyAction1, ErrorEmptyAction2)
    }
}
