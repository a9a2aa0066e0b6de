/*
 * Draws a stacked button group from lambda4's primary and lambda5's text sample buttons, with a
 * bare Modifier.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsButtonGroup6 {
    @Composable
    operator fun invoke() {
        Component.ButtonGroup.Stacked(ComposableSingletonsButtonGroup.lambda4, ComposableSingletonsButtonGroup.lambda5, Modifier)
    }
}
