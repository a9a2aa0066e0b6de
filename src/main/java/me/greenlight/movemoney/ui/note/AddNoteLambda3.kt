/*
 * Renders AddNote with the same fixed note and empty callbacks as AddNoteLambda1.
 */
package me.greenlight.movemoney.ui.note

import androidx.compose.runtime.Composable

internal object AddNoteLambda3 {
    @Composable
    operator fun invoke() {
        AddNote(
            note = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. In eget nisl est. Donec vel libero ultricies, pulvinar neque in",
            onCloseClick= { },
            onDoneClick= { },
            doneButtonText= "Add"
        )
    }
}
