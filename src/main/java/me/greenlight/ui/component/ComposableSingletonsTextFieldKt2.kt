/*
 * Draws a Date text field in MMYY format with only the month set to "12"; no year is passed, and
 * edits are ignored.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextFieldKt2 {
    @Composable
    operator fun invoke() {
        Component.TextField.Date(
            dateFormat = DateFormat.MMYY,
            month = "12",
            onValueChange = { },
        )
    }
}
