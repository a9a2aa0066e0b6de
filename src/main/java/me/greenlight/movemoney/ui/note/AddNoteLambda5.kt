/*
 * Renders AddNote with the same fixed note and empty callbacks as AddNoteLambda1, without setting
 * doneButtonText.
 */
package me.greenlight.movemoney.ui.note

import androidx.compose.runtime.Composable

internal object AddNoteLambda5 {
    @Composable
    operator fun invoke() {
        AddNote(
            note = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. In eget nisl est. Donec vel libero ultricies, pulvinar neque in",
            onCloseClick = {},
            onDoneClick = {}
        )
    }
}
