/*
 * Renders the Code field with value "2437" and length 6, passing enabled = false; edits reach a
 * no-op handler.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextFieldKt35 {
    val content: @Composable () -> Unit = {
        Component.TextField.Code(
            value = "2437",
            length = 6,
            enabled = false,
            onValueChange = ComposableSingletonsTextFieldKt35_1
        )
    }
}
