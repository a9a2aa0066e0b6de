/*
 * Draws the small search icon, the same call that ComposableSingletonsTextFieldKt7 makes.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Icon

internal object ComposableSingletonsTextFieldKt9 {

    @Composable
    fun Content() {
        Icon.Search.Sm()
    }
}
