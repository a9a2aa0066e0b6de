package me.greenlight.ui.pattern

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Description
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Title3
import me.greenlight.ui.element.Xxs

// Medium avatar at the start, with title, subtitle and description stacked next to it.
@Composable
fun Pattern.Content.Avatar.Description.Md.Start(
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
) = ImageContentStart(
    { Element.Avatar.Md(url = url, firstName = firstName, lastName = lastName) },
    {
        // Each text takes its own line limit, overflow and decoration. With the defaults
        // (Int.MAX_VALUE lines, Clip), none of the three has a line limit unless the caller sets
        // one.
        Element.Text.Title3(
            title,
            maxLines = titleMaxLines,
            overflow = titleOverflow,
            textDecoration = titleTextDecoration
        )
        // The same Xxs vertical space goes between title and subtitle and between subtitle and
        // description, so the stack stays evenly spaced.
        Element.Space.Vertical.Xxs()
        Element.Text.Body2(
            subtitle,
            maxLines = subtitleMaxLines,
            overflow = subtitleOverflow,
            textDecoration = subtitleTextDecoration
        )
        Element.Space.Vertical.Xxs()
        Element.Text.Description(
            description,
            maxLines = descriptionMaxLines,
            overflow = descriptionOverflow,
            textDecoration = descriptionTextDecoration
        )
    },
    modifier,
)
