/*
 * Draws the Full primary sample button, with its click routed to an empty handler; lambda4 puts it
 * in the stacked group's first slot.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full

internal object ComposableSingletonsButtonGroup4 {
    @Composable
    operator fun invoke() {
        Element.Button.Primary.Full(
            text = "Primary button",
            onClick = ComposableSingletonsButtonGroup4Click::invoke
        )
    }
}
