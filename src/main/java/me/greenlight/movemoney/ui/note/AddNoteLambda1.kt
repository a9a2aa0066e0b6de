/*
 * Renders AddNote with a fixed long note and empty close and done callbacks, so tapping either
 * button has no effect.
 */
package me.greenlight.movemoney.ui.note

import androidx.compose.runtime.Composable

internal object AddNoteLambda1 {
    @Composable
    operator fun invoke() {
        AddNote(
            note = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. In eget nisl est. Donec vel libero ultricies, pulvinar neque in",
            onCloseClick = {},
            onDoneClick = {}
        )
    }
}
