/*
 * Draws a Clearable text field holding filled-in text and a placeholder; because the change
 * callback is empty, nothing updates the value passed in.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextFieldKt22 {
    @Composable
    operator fun invoke() {
        Component.TextField.Clearable(
            value = "Filled out input",
            placeholder = "Placeholder",
            onValueChange = { },
        )
    }
}
