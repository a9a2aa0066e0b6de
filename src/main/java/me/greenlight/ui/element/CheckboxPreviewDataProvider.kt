/*
 * Supplies the sample inputs for the checkbox preview, which renders once per element of the
 * sequence.
 */
package me.greenlight.ui.element

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class CheckboxPreviewDataProvider : PreviewParameterProvider<CheckboxPreviewData> {

    /**
     * A getter, so each read builds a new sequence of five cases, covering five of the eight
     * possible flag combinations.
     */
    override val values: Sequence<CheckboxPreviewData>
        get() = sequenceOf(
            CheckboxPreviewData(false, enabled = true, error = false),
            CheckboxPreviewData(true, enabled = true, error = false),
            CheckboxPreviewData(true, enabled = false, error = false),
            CheckboxPreviewData(true, enabled = false, error = true),
            CheckboxPreviewData(false, enabled = true, error = true)
        )
}
