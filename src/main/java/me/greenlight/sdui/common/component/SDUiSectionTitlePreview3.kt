/*
 * Shows the two section title previews in a vertical ColorPreviewTable of fixed 300 dp height,
 * with Preview1 in the light slot and Preview2 in the dark slot.
 */
package me.greenlight.sdui.common.component

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.ui.ColorPreviewTable

@Preview
@Composable
private fun SDUiSectionTitlePreview3() {
    ColorPreviewTable.Vertical(
        modifier = Modifier.height(300.dp),
        light = { SDUiSectionTitlePreview1() },
        dark = { SDUiSectionTitlePreview2() }
    )
}
