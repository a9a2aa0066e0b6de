/*
 * Shows a basic text field with an empty value, a change handler that ignores input, and a
 * placeholder.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextFieldKt6 {

    @Composable
    fun Content() {
        Component.TextField.Basic(
            value = "",
            onValueChange = {},
            placeholder = "Placeholder",
        )
    }
}
