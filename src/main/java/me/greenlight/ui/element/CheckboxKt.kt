/*
 * Shows the checkbox in a themed preview once for each sample from CheckboxPreviewDataProvider.
 * The checked value is kept in local state and each change reported through onCheckedChange is
 * written back, while enabled and error stay fixed for that sample.
 */
@file:JvmName("CheckboxKt")

package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import me.greenlight.ui.token.GLUiTheme

@Preview(showBackground = true)
@Composable
internal fun CheckboxPreview(@PreviewParameter(CheckboxPreviewDataProvider::class) checkboxPreviewData: CheckboxPreviewData) {
    GLUiTheme {
        // remember keeps this state across recompositions, and the sample's initialChecked only
        // seeds its first value.
        var checked by remember { mutableStateOf(checkboxPreviewData.initialChecked) }
        Element.checkbox(
            checked = checked,
            onCheckedChange = { checked = it },
            enabled = checkboxPreviewData.enabled,
            error = checkboxPreviewData.error
        )
    }
}
