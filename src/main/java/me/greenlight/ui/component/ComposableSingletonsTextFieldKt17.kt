/*
 * Draws a filled Basic text field that has both a label and a placeholder; the change callback
 * does nothing with new input.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextFieldKt17 {
    @Composable
    operator fun invoke() {
        Component.TextField.Basic(
            value = "Filled out input",
            label = "Label",
            onValueChange = { },
            placeholder = "Placeholder",
        )
    }
}
