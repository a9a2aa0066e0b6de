package me.greenlight.ui.pattern

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Description
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xxs

// Start layout for a small avatar pattern: a small avatar beside a title, subtitle and description.
@Composable
fun Pattern.Content.Avatar.Description.Sm.Start(
    title: String,
    subtitle: String,
    description: String,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    descriptionMaxLines: Int = Int.MAX_VALUE,
    descriptionOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
    descriptionTextDecoration: TextDecoration? = null,
    url: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) {
    // The first lambda fills the image slot and the second the text column; modifier goes to
    // ImageContentStart, never to a child element.
    ImageContentStart(
        {
            // url, firstName and lastName are passed through unchanged, and any of them may be
            // null.
            Element.Avatar.Sm(
                url = url,
                firstName = firstName,
                lastName = lastName,
            )
        },
        {
            // By default the title has no line cap, so it stays uncapped unless the caller passes
            // a smaller titleMaxLines.
            Element.Text.Title4(
                text = title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration,
            )
            // The same Xxs gap separates title from subtitle and subtitle from description,
            // keeping the spacing even.
            Element.Space.Vertical.Xxs()
            Element.Text.Body2(
                text = subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration,
            )
            Element.Space.Vertical.Xxs()
            // Each text row has its own maxLines, overflow and decoration, so one row can be cut
            // short or decorated without changing the others.
            Element.Text.Description(
                text = description,
                maxLines = descriptionMaxLines,
                overflow = descriptionOverflow,
                textDecoration = descriptionTextDecoration,
            )
        },
        modifier,
    )
}
