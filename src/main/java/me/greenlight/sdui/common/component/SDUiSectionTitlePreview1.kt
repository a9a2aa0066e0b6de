/*
 * Renders a section title with a title and subtitle, padded by the theme's md spacing. Its cta is
 * the string "Title" while ctaText is null, so the cta is set but its text is left empty.
 */
package me.greenlight.sdui.common.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.token.GLUiTheme

/**
 * Internal so SDUiSectionTitlePreview3, in another file, can use it as its light sample.
 */
@Preview
@Composable
internal fun ColumnScope.SDUiSectionTitlePreview1() {
    SDUiSectionTitle(
        id = "sectionTitleWithCta",
        title = "Family Card",
        subtitle = "Earn up to 3% cash back with our credit card for parents",
        ctaText = null,
        cta = "Title",
        ctaAccessibilityLabel = null
    )
        .Ui(Modifier.padding(GLUiTheme.spacing.md))
}
