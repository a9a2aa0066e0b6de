@file:JvmName("SDUiSectionTitleKt")

package me.greenlight.sdui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.component.SectionTitle
import me.greenlight.ui.token.GLUiTheme

@Composable
@Preview(showBackground = true)
private fun SDUiSectionTitlePreview() {
    GLUiTheme {
        // onCtaClick is null here, the same as a payload without cta, so "See All" shows with no
        // click action.
        SectionTitle(
            title = "Activity",
            ctaAccessibilityLabel = null,
            subtitle = "Pending",
            ctaText = "See All",
            onCtaClick = null,
        )
    }
}
