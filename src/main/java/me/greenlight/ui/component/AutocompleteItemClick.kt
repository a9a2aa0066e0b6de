/*
 * Click handler for the one autocomplete prediction it holds.
 */
package me.greenlight.ui.component

import androidx.compose.ui.focus.FocusManager

private class AutocompleteItemClick(
    private val focusManager: FocusManager,
    private val onPredictionClicked: (AutocompletePrediction) -> Unit,
    private val prediction: AutocompletePrediction,
) : () -> Unit {
    override fun invoke() {
        // Focus is cleared before the callback runs, so the callback sees no field focused.
        focusManager.clearFocus()
        onPredictionClicked(prediction)
    }
}
