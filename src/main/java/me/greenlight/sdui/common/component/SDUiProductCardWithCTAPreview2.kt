/*
 * Shows the product card preview inside ColorPreviewTable, reusing SDUiProductCardWithCTAPreview1
 * unchanged rather than building new cards.
 */
package me.greenlight.sdui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.ColorPreviewTable

@Composable
@Preview
private fun SDUiProductCardWithCTAPreview2() {
    ColorPreviewTable {
        SDUiProductCardWithCTAPreview1()
    }
}
