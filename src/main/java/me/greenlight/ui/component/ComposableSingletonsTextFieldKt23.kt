/*
 * Draws a secure Code field of length 6 whose value already holds six digits, matching that
 * length; changes go to an empty callback.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextFieldKt23 {
    @Composable
    operator fun invoke() {
        Component.TextField.Code(
            value = "254376",
            length = 6,
            secure = true,
            onValueChange = { },
        )
    }
}
