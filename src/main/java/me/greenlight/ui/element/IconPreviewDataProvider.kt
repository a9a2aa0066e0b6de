/*
 * Feeds Compose previews one IconPreviewData per listed size.
 */
package me.greenlight.ui.element

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class IconPreviewDataProvider : PreviewParameterProvider<IconPreviewData> {
    /**
     * Three fixed entries, Xs then Sm then Md, built once at construction.
     */
    override val values: Sequence<IconPreviewData> =
        sequenceOf(
            IconPreviewData(IconSize.Xs),
            IconPreviewData(IconSize.Sm),
            IconPreviewData(IconSize.Md),
        )
}
