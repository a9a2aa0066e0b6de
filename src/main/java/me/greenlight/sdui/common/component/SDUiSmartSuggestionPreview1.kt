package me.greenlight.sdui.common.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.sdui.component.standard.containers.VerticalList
import me.greenlight.ui.token.GLUiTheme

/**
 * Internal because SDUiSmartSuggestionPreview2 calls it from another file.
 */
@Preview
@Composable
internal fun ColumnScope.SDUiSmartSuggestionPreview1() {
    // The two entries differ only in innerCtaIcon, which is null in the second, so they compare the
    // card with and without it. "$600" prints as written, because "$" followed by a digit is not a
    // Kotlin template.
    VerticalList(
        id = "preview",
        false,
        children = listOf(
            SDUiSmartSuggestion(
                id = "smartSuggestionWithIcon",
                image = "image url",
                title = "Invite friends, get $600",
                subtitle = "Every friend you invite can earn you more!",
                body = "Use by July 26, 2023",
                innerCtaText = "Learn more",
                innerCtaIcon = "ic_arrow_right",
                innerCta = "openReferrals",
                showCloseButton = false,
                closeCta = null
            ),
            SDUiSmartSuggestion(
                id = "smartSuggestionWithOutIcon",
                image = "image url",
                title = "Invite friends, get $600",
                subtitle = "Every friend you invite can earn you more!",
                body = "Use by July 26, 2023",
                innerCtaText = "Learn more",
                innerCtaIcon = null,
                innerCta = "openReferrals",
                showCloseButton = false,
                closeCta = null
            )
        )
    )
        .Ui(Modifier.padding(GLUiTheme.spacing.md))
}
