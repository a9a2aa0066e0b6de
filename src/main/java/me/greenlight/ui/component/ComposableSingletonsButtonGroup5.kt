/*
 * Draws the Full TextNegative sample button, with its click routed to an empty handler; lambda5
 * puts it in the stacked group's second slot.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full

internal object ComposableSingletonsButtonGroup5 {
    @Composable
    operator fun invoke() {
        Element.Button.TextNegative.Full(
            text = "Text button",
            onClick = ComposableSingletonsButtonGroup5Click::invoke
        )
    }
}
