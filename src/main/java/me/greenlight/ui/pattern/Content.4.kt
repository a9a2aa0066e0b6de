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
 * Defaults leave both texts unlimited and clipped, so nothing is truncated until a caller passes a
 * finite maxLines; an Ellipsis overflow only shows once that line limit is reached.
 */
@Composable
fun Pattern.Content.Avatar.Detail.Sm.End(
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
    // Medium avatar in the row slot, title and subtitle stacked in the column slot
    ImageContentEnd(
        {
            Element.Avatar.Md(url = url, firstName = firstName, lastName = lastName)
        },
        {
            Element.Text.Title4(
                title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration,
            )
            // The extra-extra-small gap is the only spacing between title and subtitle, so the
            // subtitle always sits directly under the title.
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
