package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Illustration
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xxs

/** Size of the illustration in the small variant. */
private val IllustrationSizeSm = 48.dp

/**
 * A content pattern that displays a title and subtitle alongside an end icon.
 *
 * @param title The title text to display
 * @param subtitle The subtitle text to display
 * @param icon The end icon to display next to the text
 * @param modifier The modifier to be applied to the composable
 * @param titleMaxLines Maximum number of lines for the title
 * @param subtitleMaxLines Maximum number of lines for the subtitle
 * @param titleOverflow How to handle title text overflow
 * @param subtitleOverflow How to handle subtitle text overflow
 * @param titleTextDecoration Optional text decoration for the title
 * @param subtitleTextDecoration Optional text decoration for the subtitle
 * @param iconTint Color for the end icon
 */
@Composable
fun Pattern.Content.Icon.Detail.Sm.End(
    title: String,
    subtitle: String,
    icon: Icon,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
    iconTint: Color = Color.Unspecified,
) {
    // The icon fills the start slot and the title/subtitle column fills the end slot, with an Xxs
    // vertical space between the two texts. With the defaults of Int.MAX_VALUE lines and Clip, the
    // text is never cut short. To get an ellipsis, a caller must set both a finite maxLines and
    // TextOverflow.Ellipsis, because Ellipsis alone has no line limit to apply at. A null
    // decoration adds none to either text.
    ImageContentEnd(
        modifier = modifier,
        start = {
            icon.Sm(
                tint = iconTint,
            )
        },
        end = {
            Element.Text.Title4(
                text = title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration,
            )
            Element.Space.Vertical.Xxs()
            Element.Text.Body2(
                text = subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration,
            )
        },
    )
}

/**
 * A content pattern that displays a title, subtitle, and description alongside an end illustration.
 *
 * @param title The title text to display
 * @param subtitle The subtitle text to display
 * @param description The description text to display
 * @param illustration The illustration to display at the end
 * @param modifier The modifier to be applied to the composable
 * @param titleMaxLines Maximum number of lines for the title
 * @param subtitleMaxLines Maximum number of lines for the subtitle
 * @param titleOverflow How to handle title text overflow
 * @param subtitleOverflow How to handle subtitle text overflow
 * @param descriptionMaxLines Maximum number of lines for the description
 * @param descriptionOverflow How to handle description text overflow
 * @param titleTextDecoration Optional text decoration for the title
 * @param subtitleTextDecoration Optional text decoration for the subtitle
 */
@Composable
fun Pattern.Content.Illustrated.Description.Sm.End(
    title: String,
    subtitle: String,
    description: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    descriptionMaxLines: Int = Int.MAX_VALUE,
    descriptionOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
) {
    // The illustration is wrapped in a lambda that always sizes it to IllustrationSizeSm (48dp),
    // so every caller of this small variant gets the same size. The caller's modifier goes to the
    // whole pattern and never reaches the illustration. All text limits and decorations pass
    // through unchanged, so the defaults (no line limit, Clip) match the icon variant.
    Pattern.Content.Illustrated.Description.Sm.End(
        illustration = {
            illustration(
                modifier = Modifier.size(IllustrationSizeSm),
            )
        },
        title = title,
        subtitle = subtitle,
        description = description,
        modifier = modifier,
        titleMaxLines = titleMaxLines,
        subtitleMaxLines = subtitleMaxLines,
        titleOverflow = titleOverflow,
        subtitleOverflow = subtitleOverflow,
        descriptionMaxLines = descriptionMaxLines,
        descriptionOverflow = descriptionOverflow,
        titleTextDecoration = titleTextDecoration,
        subtitleTextDecoration = subtitleTextDecoration,
    )
}
