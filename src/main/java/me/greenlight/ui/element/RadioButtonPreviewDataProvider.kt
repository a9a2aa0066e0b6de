/*
 * Supplies all four combinations of selected and enabled to the radio-button preview, which
 * renders once per value.
 */
package me.greenlight.ui.element

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class RadioButtonPreviewDataProvider : PreviewParameterProvider<RadioButtonPreviewData> {
    /**
     * The getter builds a new sequence on each read.
     */
    override val values: Sequence<RadioButtonPreviewData>
        get() = sequenceOf(
            RadioButtonPreviewData(selected = true, enabled = true),
            RadioButtonPreviewData(selected = false, enabled = true),
            RadioButtonPreviewData(selected = true, enabled = false),
            RadioButtonPreviewData(selected = false, enabled = false),
        )
}
