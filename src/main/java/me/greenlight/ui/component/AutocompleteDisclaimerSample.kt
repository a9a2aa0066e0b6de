/*
 * Renders the autocomplete field with two titled, subtitled, tagged predictions and a disclaimer
 * string, inset by the theme's medium spacing.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import me.greenlight.ui.token.GLUiTheme

@Composable
@ExperimentalComponent
internal fun AutocompleteDisclaimerSample() {
    // The three callbacks are empty lambdas, so typed text, picked predictions and clear clicks
    // are all dropped; no state is kept here.
    Component.TextField.Autocomplete(
        textFieldLabel = "Title",
        results = listOf(
            AutocompletePrediction(
                title = "Title1",
                subtitle = "Subtitle1",
                tag = "Data",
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
        disclaimer = "Disclaimer",
    )
}
