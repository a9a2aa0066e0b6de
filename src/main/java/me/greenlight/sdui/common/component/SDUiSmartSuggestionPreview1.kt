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
    // The two entries differ only in drawableRes, which is null in the second, so they compare the
    // card with and without it. "$600" prints as written, because "$" followed by a digit is not a
    // Kotlin template.
    VerticalList(
        id = "preview",
        false,
        components = listOf(
            SDUiSmartSuggestion(
                id = "smartSuggestionWithIcon",
                imageUrl = "image url",
                title = "Invite friends, get $600",
                text = "Every friend you invite can earn you more!",
                disclaimer = "Use by July 26, 2023",
                cta = "Learn more",
                drawableRes = "ic_arrow_right",
                onClickCta = "openReferrals"
            ),
            SDUiSmartSuggestion(
                id = "smartSuggestionWithOutIcon",
                imageUrl = "image url",
                title = "Invite friends, get $600",
                text = "Every friend you invite can earn you more!",
                disclaimer = "Use by July 26, 2023",
                cta = "Learn more",
                drawableRes = null,
                onClickCta = "openReferrals"
            )
        )
    )
        .Ui(Modifier.padding(GLUiTheme.spacing.md))
}
