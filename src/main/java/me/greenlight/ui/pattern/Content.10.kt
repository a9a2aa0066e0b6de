package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Illustration
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Title3
import me.greenlight.ui.element.Xxs

/**
 * Fixed edge length for the illustration in the Sm variant, applied to both width and height.
 */
private val IllustrationSizeSm = 48.dp

/**
 * With the defaults (Int.MAX_VALUE lines, Clip), text is never truncated; callers must set max
 * lines and overflow together to get ellipsizing.
 */
@Composable
fun Pattern.Content.Illustrated.Detail.Sm.End(
    title: String,
    subtitle: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null
) {
    // The lambda argument makes this resolve to the overload taking composable content, not back
    // to this function; passing `illustration` directly would recurse forever.
    Pattern.Content.Illustrated.Detail.Sm.End(
        title = title,
        subtitle = subtitle,
        illustration = { illustration(Modifier.size(IllustrationSizeSm)) },
        modifier = modifier,
        titleMaxLines = titleMaxLines,
        subtitleMaxLines = subtitleMaxLines,
        titleOverflow = titleOverflow,
        subtitleOverflow = subtitleOverflow,
        titleTextDecoration = titleTextDecoration,
        subtitleTextDecoration = subtitleTextDecoration
    )
}

@Composable
fun Pattern.Content.Avatar.Detail.Md.End(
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
    lastName: String? = null
) {
    // The spacer is always emitted, even when the subtitle is empty.
    ImageContentEnd(
        imageContent = {
            Element.Avatar.Md(
                url = url,
                firstName = firstName,
                lastName = lastName
            )
        },
        textContent = {
            Element.Text.Title3(
                title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration
            )

            Element.Space.Vertical.Xxs()

            Element.Text.Body2(
                subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration
            )
        },
        modifier = modifier
    )
}
