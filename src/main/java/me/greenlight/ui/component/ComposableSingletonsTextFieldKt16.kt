/*
 * Draws a filled Basic text field with a placeholder and the error "Error reason"; the empty
 * change callback discards any edit.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextFieldKt16 {
    @Composable
    operator fun invoke() {
        Component.TextField.Basic(
            value = "Filled out input",
            placeholder = "Placeholder",
            onValueChange = { },
            error = "Error reason",
        )
    }
}
