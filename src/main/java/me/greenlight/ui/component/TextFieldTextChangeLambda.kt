package me.greenlight.ui.component

import androidx.compose.runtime.MutableState

/**
 * Drives a two-way data flow so that the text field reflects the text entered.
 */
private class TextFieldTextChangeLambda(private val textState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        // Writing the state recomposes its readers, so each new input shows.
        textState.value = it
    }
}
