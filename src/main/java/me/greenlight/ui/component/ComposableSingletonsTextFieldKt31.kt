/*
 * Renders a Code field of length 6 holding the four-character value "2437"; edits reach a no-op
 * handler.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextFieldKt31 {
    val content: @Composable () -> Unit = {
        Component.TextField.Code(
            value = "2437",
            length = 6,
            onValueChange = ComposableSingletonsTextFieldKt31_1
        )
    }
}
