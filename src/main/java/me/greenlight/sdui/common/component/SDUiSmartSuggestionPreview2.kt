/*
 * Shows both smart suggestion cards inside a ColorPreviewTable, reusing
 * SDUiSmartSuggestionPreview1 unchanged.
 */
package me.greenlight.sdui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.ColorPreviewTable

@Preview
@Composable
private fun SDUiSmartSuggestionPreview2() {

    ColorPreviewTable {
        SDUiSmartSuggestionPreview1()

    }
}
