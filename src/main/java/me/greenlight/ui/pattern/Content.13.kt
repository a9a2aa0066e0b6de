package me.greenlight.ui.pattern

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Title3
import me.greenlight.ui.element.Xxs

// region Start
@Composable
fun Pattern.Content.Avatar.Detail.Md.Start(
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
    // Both slots and the modifier are passed by position, so their order must match
    // ImageContentStart's parameters.
    ImageContentStart(
        {
            Element.Avatar.Md(
                url = url,
                firstName = firstName,
                lastName = lastName,
            )
        },
        {
            // With the default Int.MAX_VALUE lines the title wraps without limit, so titleOverflow
            // only takes effect once a caller lowers titleMaxLines.
            Element.Text.Title3(
                title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration,
            )
            Element.Space.Vertical.Xxs()
            // The subtitle is always emitted, even when empty, so the Xxs gap stays.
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
// endregion
