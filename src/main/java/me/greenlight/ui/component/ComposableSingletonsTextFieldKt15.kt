/*
 * Draws one Basic text field that is filled in, has a placeholder and is explicitly enabled; its
 * empty change callback drops every edit.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextFieldKt15 {
    @Composable
    operator fun invoke() {
        Component.TextField.Basic(
            value = "Filled out input",
            placeholder = "Placeholder",
            onValueChange = { },
            enabled = true,
        )
    }
}
