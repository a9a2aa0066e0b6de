/*
 * Draws a filled, labelled Basic text field with a placeholder; its trailing slot calls
 * ComposableSingletonsTextFieldKt18 to show the bookmark icon beside the text.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextFieldKt19 {
    @Composable
    operator fun invoke() {
        Component.TextField.Basic(
            value = "Filled out input",
            label = "Label",
            onValueChange = { },
            placeholder = "Placeholder",
            trailing = { ComposableSingletonsTextFieldKt18() },
        )
    }
}
