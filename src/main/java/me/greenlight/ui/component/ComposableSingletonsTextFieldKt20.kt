/*
 * Draws a filled Basic text field with a placeholder and the support text "Additional Info"; edits
 * go to an empty callback and are lost.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextFieldKt20 {
    @Composable
    operator fun invoke() {
        Component.TextField.Basic(
            value = "Filled out input",
            onValueChange = { },
            placeholder = "Placeholder",
            supportText = "Additional Info",
        )
    }
}
