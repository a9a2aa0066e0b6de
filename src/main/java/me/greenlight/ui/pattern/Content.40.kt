package me.greenlight.ui.pattern

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Description
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xxs

/**
 * Lays out a small icon slot and a text column of title, optional subtitle and description, all
 * handed to ImageContentEnd. Every text defaults to no line limit with Clip overflow.
 */
@Composable
fun Pattern.Content.Icon.Description.Sm.End(
    title: String,
    subtitle: String?,
    description: String,
    icon: Icon,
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
    iconTint: Color = Color.Unspecified,
) {
    ImageContentEnd(
        {
            icon.Sm(tint = iconTint)
        },
        {
            Element.Text.Title4(
                title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration,
            )
            // The subtitle row is only shown when there is visible subtitle text
            if (!subtitle.isNullOrBlank()) {
                // The spacer sits inside the check so a hidden subtitle leaves no extra gap, and
                // title and description are then split by a single Xxs space.
                Element.Space.Vertical.Xxs()
                Element.Text.Body2(
                    subtitle,
                    maxLines = subtitleMaxLines,
                    overflow = subtitleOverflow,
                    textDecoration = subtitleTextDecoration,
                )
            }
            // This spacer is always added, so the description is split from whichever line comes
            // before it.
            Element.Space.Vertical.Xxs()
            Element.Text.Description(
                description,
                maxLines = descriptionMaxLines,
                overflow = descriptionOverflow,
                textDecoration = descriptionTextDecoration,
            )
        },
        modifier,
    )
}
