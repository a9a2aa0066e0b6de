/*
 * Renders the autocomplete field with two predictions, each with title, subtitle and tag, and no
 * disclaimer or selection, inset by medium theme spacing.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import me.greenlight.ui.token.GLUiTheme

@Composable
@ExperimentalComponent
internal fun AutocompleteSubtitleSample() {
    // Empty callbacks drop every edit, selection and clear event, so the field's inputs never
    // change here.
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
    )
}
