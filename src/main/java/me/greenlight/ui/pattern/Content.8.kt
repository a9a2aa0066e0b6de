package me.greenlight.ui.pattern

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xxs

/**
 * Medium avatar at the start, followed by a title and a subtitle.
 */
@Composable
fun Pattern.Content.Avatar.Detail.Sm.Start(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
    url: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) {
    // The first lambda fills the image slot and the second the text column; the modifier goes only
    // to the outer layout.
    ImageContentStart(
        {
            Element.Avatar.Md(
                url = url,
                firstName = firstName,
                lastName = lastName,
            )
        },
        {
            // With the default Int.MAX_VALUE lines, the title has no line limit unless the caller
            // sets one.
            Element.Text.Title4(
                title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration,
            )
            // Title and subtitle take separate line limits, overflow and decoration, so one can be
            // cut short while the other wraps.
            Element.Space.Vertical.Xxs()
            Element.Text.Body2(
                subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration,
            )
        },
        modifier,
    )
}
