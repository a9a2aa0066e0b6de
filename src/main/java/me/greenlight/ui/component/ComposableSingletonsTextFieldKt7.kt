/*
 * Draws the small search icon, which ComposableSingletonsTextFieldKt8 places in its text field's
 * leading slot.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Icon

internal object ComposableSingletonsTextFieldKt7 {

    @Composable
    fun Content() {
        Icon.Search.Sm()
    }
}
