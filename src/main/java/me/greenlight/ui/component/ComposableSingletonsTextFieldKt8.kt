/*
 * Shows a basic text field holding a fixed value, with a placeholder and a leading search icon.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextFieldKt8 {

    @Composable
    fun Content() {
        // The leading slot is filled by calling ComposableSingletonsTextFieldKt7.Content.
        Component.TextField.Basic(
            value = "Filled out input",
            onValueChange = {},
            placeholder = "Placeholder",
            leading = { ComposableSingletonsTextFieldKt7.Content() },
        )
    }
}
