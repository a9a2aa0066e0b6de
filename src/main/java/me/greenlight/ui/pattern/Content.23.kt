package me.greenlight.ui.pattern

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import me.greenlight.ui.element.Body1
import me.greenlight.ui.element.Description
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Title2
import me.greenlight.ui.element.Xxs

/**
 * With the defaults, no line limit applies to any of the three texts: maxLines is Int.MAX_VALUE
 * and overflow is Clip, so a text is only cut short once a caller passes a lower limit.
 */
@Composable
fun Pattern.Content.Avatar.Description.Lg.End(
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
    lastName: String? = null
) {
    // The three texts are stacked in a fixed order, each gap the same Xxs space. The avatar gets
    // url and both names unchanged, so Element.Avatar.Lg decides what shows when they are null.
    ImageContentEnd(
        modifier = modifier,
        avatar = {
            Element.Avatar.Lg(url = url, firstName = firstName, lastName = lastName)
        },
        content = {
            Element.Text.Title2(
                text = title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration
            )
            Element.Space.Vertical.Xxs()
            Element.Text.Body1(
                text = subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration
            )
            Element.Space.Vertical.Xxs()
            Element.Text.Description(
                text = description,
                maxLines = descriptionMaxLines,
                overflow = descriptionOverflow,
                textDecoration = descriptionTextDecoration
            )
        }
    )
}
