/*
 * Renders a Code field whose six-character value "254376" matches length 6, with showError set to
 * true and a no-op handler.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextFieldKt34 {
    val content: @Composable () -> Unit = {
        Component.TextField.Code(
            value = "254376",
            length = 6,
            showError = true,
            onValueChange = ComposableSingletonsTextFieldKt34_1
        )
    }
}
