/*
 * Renders a basic text field with a fixed value and placeholder; edits reach a no-op handler, so
 * the value never changes.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextFieldKt3 {
    val content: @Composable () -> Unit = {
        Component.TextField.Basic(
            value = "Filled out input",
            placeholder = "Placeholder",
            onValueChange = ComposableSingletonsTextFieldKt3_1,
        )
    }
}
