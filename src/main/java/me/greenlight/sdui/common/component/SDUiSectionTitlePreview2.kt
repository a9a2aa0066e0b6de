/*
 * Renders the same section title as SDUiSectionTitlePreview1, with identical arguments and md
 * padding. SDUiSectionTitlePreview3 uses this one as its dark sample and Preview1 as its light
 * one.
 */
package me.greenlight.sdui.common.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.token.GLUiTheme

/**
 * Keep its arguments in step with Preview1 so the light and dark samples show the same content.
 */
@Preview
@Composable
internal fun ColumnScope.SDUiSectionTitlePreview2() {
    SDUiSectionTitle(
        id = "sectionTitleWithCta",
        title = "Family Card",
        subtitle = "Earn up to 3% cash back with our credit card for parents",
        ctaText = null,
        cta = "Title",
        ctaAccessibilityLabel = null
    )
        .Ui(
            Modifier
                .padding(GLUiTheme.spacing.md)
        )
}
