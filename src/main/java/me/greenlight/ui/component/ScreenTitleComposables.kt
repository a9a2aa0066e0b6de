/*
 * Defines four private previews of Component.ScreenTitle, each wrapped in GlTheme.Preview and
 * tagged with the same preview annotations. They step from a bare title, to a title with a
 * subtitle, to the two action kinds: a styled button and an icon.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.ui.element.Icon

@ScreenComponentPreviews
@Composable
@LightestDarkestThemePreviews
private fun screenTitle(

) = GlTheme.Preview {
    Component.ScreenTitle(
        title = "Title",
        modifier = Modifier,
    )
}

@ScreenComponentPreviews
@Composable
@LightestDarkestThemePreviews
private fun screenTitleWithSubtitle(

) = GlTheme.Preview {
    Component.ScreenTitle(
        title = "Title",
        modifier = Modifier,
        subtitle = "Subtitle",
    )
}

@ScreenComponentPreviews
@Composable
@LightestDarkestThemePreviews
private fun screenTitleWithActionButton(

) = GlTheme.Preview {
    // The long title and subtitle exercise text wrapping beside the action. The Button is built
    // positionally from a label, the Primary style and an empty click lambda.
    Component.ScreenTitle(
        title = "Screen title that could be two lines",
        modifier = Modifier,
        subtitle = "Subtitle that could possibly be kinda long because it is explaining things",
        action = ScreenTitle.ScreenTitleAction.Button(
            "Primary Button",
            ScreenTitle.ScreenTitleAction.Button.Style.Primary,
            {},
        ),
    )
}

@ScreenComponentPreviews
@Composable
@LightestDarkestThemePreviews
private fun screenTitleWithActionIcon(

) = GlTheme.Preview {
    // Uses the same long texts as the button preview, so only the action kind differs; the icon's
    // click lambda is empty.
    Component.ScreenTitle(
        title = "Screen title that could be two lines",
        modifier = Modifier,
        subtitle = "Subtitle that could possibly be kinda long because it is explaining things",
        action = ScreenTitle.ScreenTitleAction.Icon(Icon.Add, {}),
    )
}
