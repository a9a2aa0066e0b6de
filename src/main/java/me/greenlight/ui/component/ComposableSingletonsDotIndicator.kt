/*
 * Holds one shared composable lambda that draws the DotIndicator1 sample.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDotIndicator {
    internal val lambda1: @Composable () -> Unit = { ComposableSingletonsDotIndicator1() }
}
