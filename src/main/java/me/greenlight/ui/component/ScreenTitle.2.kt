package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import me.greenlight.ui.element.Icon
import me.greenlight.ui.token.GLUiTheme

@Composable
@Preview(
    group = "ScreenTitle",
    showBackground = true
)
fun ScreenTitlePreview() = GLUiTheme {
    Component.ScreenTitle(
        title = "Summer Vacation 2025"
    )
}

@Composable
@Preview(
    group = "ScreenTitle",
    showBackground = true
)
fun ScreenTitleWithSubtitlePreview() = GLUiTheme {
    Component.ScreenTitle(
        title = "Summer Vacation 2025",
        subtitle = "8 participants • 3 Votes • 10 Polls"
    )
}

@Composable
@Preview(
    group = "ScreenTitle",
    showBackground = true
)
/**
 * Compose tooling renders this preview once for each value in ScreenTitlePreviewParameter,
 * covering the icon action and every button style without a separate function per case.
 */
fun ScreenTitleWithActionPreview(
    @PreviewParameter(ScreenTitlePreviewParameter::class) screenTitleAction: ScreenTitle.ScreenTitleAction
) = GLUiTheme {
    Component.ScreenTitle(
        title = "Title",
        modifier = Modifier,
        action = screenTitleAction
    )
}

@Composable
@Preview(
    group = "ScreenTitle",
    showBackground = true
)
/**
 * Same actions as above, now placed beside both a title and a subtitle.
 */
fun ScreenTitleWithSubtitleWithActionPreview(
    @PreviewParameter(ScreenTitlePreviewParameter::class) screenTitleAction: ScreenTitle.ScreenTitleAction
) = GLUiTheme {
    Component.ScreenTitle(
        title = "Title",
        modifier = Modifier,
        subtitle = "Subtitle",
        action = screenTitleAction
    )
}

@Composable
@Preview(
    group = "ScreenTitle",
    showBackground = true
)
/**
 * The long title and subtitle wrap over several lines, so the wrapped text can be checked next to
 * a button action.
 */
fun ScreenTitleMultiLineSubtitleActionButtonPreview() = GLUiTheme {
    Component.ScreenTitle(
        title = "Judicial Branch Common Core Foundations",
        subtitle = "The three branches of the government include the legislative branch, the executive, and judicial.",
        action = ScreenTitle.ScreenTitleAction.Button(
            text = "Primary",
            style = ScreenTitle.ScreenTitleAction.Button.Style.Primary,
            onClick = {}
        )
    )
}

@Composable
@Preview(
    group = "ScreenTitle",
    showBackground = true
)
/**
 * Same long text, paired with an icon action instead of a button.
 */
fun ScreenTitleMultiLineSubtitleActionIconPreview() = GLUiTheme {
    Component.ScreenTitle(
        title = "Judicial Branch Common Core Foundations",
        subtitle = "The three branches of the government include the legislative branch, the executive, and judicial.",
        action = ScreenTitle.ScreenTitleAction.Icon(
            Icon.MoreHorizontal,
            {},
            null
        )
    )
}
