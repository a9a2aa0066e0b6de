/*
 * Holds a composable block that calls Icon.Calendar.Sm with no arguments.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable

internal object ComposableSingletonsIconKt1 {
    val lambdaInstance: @Composable () -> Unit = {
        Icon.Calendar.Sm()
    }
}
