/*
 * Renders the autocomplete field with two predictions that set only a title and tag, leaving the
 * subtitle out, inset by medium theme spacing.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import me.greenlight.ui.token.GLUiTheme

@Composable
@ExperimentalComponent
internal fun AutocompleteTitleSample() {
    // Its callbacks are empty lambdas, so typing, picking and clearing change none of the values
    // passed here.
    Component.TextField.Autocomplete(
        textFieldLabel = "Title",
        results = listOf(
            AutocompletePrediction(
                title = "Title1",
                tag = "Data1",
            ),
            AutocompletePrediction(
                title = "Title2",
                tag = "Data2",
            ),
        ),
        onValueChange = {},
        onPredictionSelected = {},
        onClearClick = {},
        modifier = Modifier.padding(GLUiTheme.spacing.md),
    )
}
