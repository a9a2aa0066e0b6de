/*
 * Renders the autocomplete field with two titled, subtitled, tagged predictions and a fixed
 * selectedIndex of 1, inset by the theme's medium spacing.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import me.greenlight.ui.token.GLUiTheme

@Composable
@ExperimentalComponent
private fun AutocompleteSelectionSample() {
    // selectedIndex is a constant and onPredictionSelected discards its argument, so picking
    // another prediction cannot change the value this sample passes.
    Component.TextField.Autocomplete(
        textFieldLabel = "Title",
        results = listOf(
            AutocompletePrediction(
                title = "Title1",
                subtitle = "Subtitle1",
                tag = "Data1",
            ),
            AutocompletePrediction(
                title = "Title2",
                subtitle = "Subtitle2",
                tag = "Data2",
            ),
        ),
        onValueChange = {},
        onPredictionSelected = {},
        onClearClick = {},
        modifier = Modifier.padding(GLUiTheme.spacing.md),
        selectedIndex = 1,
    )
}
