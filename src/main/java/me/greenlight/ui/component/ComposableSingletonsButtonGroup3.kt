/*
 * Draws a side-by-side button group filled from the shared lambda1 and lambda2 content.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsButtonGroup3 {
    @Composable
    operator fun invoke() {
        // A bare Modifier adds no layout changes.
        Component.ButtonGroup.SideBySide(ComposableSingletonsButtonGroup.lambda1, ComposableSingletonsButtonGroup.lambda2, Modifier)
    }
}
