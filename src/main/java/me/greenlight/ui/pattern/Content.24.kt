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
 * Every line limit defaults to Int.MAX_VALUE with Clip, so all three texts wrap in full unless the
 * caller sets a limit; an overflow such as Ellipsis only shows once maxLines is also lowered.
 */
@Composable
fun Pattern.Content.Avatar.Description.Lg.Start(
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
    // The avatar arguments go to Element.Avatar.Lg unchanged, and all three may be null. Texts
    // stack as title, subtitle, description, with an Xxs gap between each pair and none after the
    // last.
    ImageContentStart(
        modifier = modifier,
        image = { Element.Avatar.Lg(url = url, firstName = firstName, lastName = lastName) },
        content = {
            Element.Text.Title2(
                title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration
            )
            Element.Space.Vertical.Xxs()
            Element.Text.Body1(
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
        }
    )
}
