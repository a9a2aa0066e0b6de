/*
 * Draws a filled Basic text field with a placeholder that carries support text and an error
 * message together; its change callback is empty, so edits are ignored.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextFieldKt21 {
    @Composable
    operator fun invoke() {
        Component.TextField.Basic(
            value = "Filled out input",
            onValueChange = { },
            placeholder = "Placeholder",
            supportText = "Additional Info",
            error = "Error reason",
        )
    }
}
