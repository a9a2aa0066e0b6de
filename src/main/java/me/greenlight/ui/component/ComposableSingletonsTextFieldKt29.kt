/*
 * Renders an autocomplete text field whose text lives in remembered local state, so typing updates
 * it across recompositions. While the text is empty the results list is empty. Once any character
 * is entered, two fixed predictions are offered. Selecting a prediction does nothing, and each
 * prediction's content slot is empty.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import me.greenlight.ui.token.GLUiTheme

internal object ComposableSingletonsTextFieldKt29 {
    /**
     * Each keystroke sets text, which triggers recomposition that recomputes results from the new
     * value.
     */
    val content: @Composable () -> Unit = {
        var text by remember { mutableStateOf("") }

        Component.TextField.Autocomplete(
            text = text,
            results = if (text.isNotEmpty()) listOf(
                AutocompletePrediction("Item 1", tag = "Data1"),
                AutocompletePrediction("Item 2", tag = "Data2")
            ) else emptyList(),
            onPredictionSelected = { },
            predictionContent = {},
            onValueChange = { text = it },
            modifier = Modifier.padding(GLUiTheme.spacing.md),
            placeholder = "Enter text"
        )
    }
}
