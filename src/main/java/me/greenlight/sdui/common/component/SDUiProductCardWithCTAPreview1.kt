/*
 * Renders two SDUiProductCardWithCTA cards in a padded column. They have different icons, titles,
 * subtitles and button labels, but share one tint name and have no cta. The subtitles differ in
 * length, so the pair also shows how the card lays out shorter and longer copy.
 */
package me.greenlight.sdui.common.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.sdui.component.standard.containers.VerticalList
import me.greenlight.ui.token.GLUiTheme

/**
 * Internal rather than private, so SDUiProductCardWithCTAPreview2, which sits in another file, can
 * reuse it.
 */
@Composable
@Preview
internal fun ColumnScope.SDUiProductCardWithCTAPreview1() {
    // The padding comes from the theme's md spacing token, not a fixed dp value.
    VerticalList(
        id = "preview",
        false,
        children = listOf(
            SDUiProductCardWithCTA(
                id = "productCardWithCTA",
                icon = "ic_card",
                iconTintColorName = "onPrimarySurface",
                title = "Family Cash Card",
                subtitle = "Earn up to 3% cash back with our credit card for parents",
                ctaLabel = "Apply now",
                cta = null
            ),
            SDUiProductCardWithCTA(
                id = "productCardWithCTA",
                icon = "ic_invest",
                iconTintColorName = "onPrimarySurface",
                title = "Investing",
                subtitle = "Build long-term wealth. Together.",
                ctaLabel = "Get started",
                cta = null
            )
        )
    ).Ui(Modifier.padding(GLUiTheme.spacing.md))
}
