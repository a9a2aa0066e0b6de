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

// Draws a small icon beside a title, with an optional subtitle and description below it.
@Composable
fun Pattern.Content.Icon.Description.Sm.Start(
    title: String,
    icon: Icon,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    description: String? = null,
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
) = ImageContentStart(
    startContent = { icon.Sm(tint = iconTint) },
    endContent = {
        Element.Text.Title4(
            text = title,
            maxLines = titleMaxLines,
            overflow = titleOverflow,
            overlineTextDecoration = titleTextDecoration,
        )
        if (!subtitle.isNullOrBlank()) {
            // The spacer sits inside the check, so a null or whitespace-only subtitle leaves no
            // stray gap under the title. The title itself is always drawn.
            Element.Space.Vertical.Xxs()
            // isNullOrBlank smart-casts subtitle to a non-null String here, so no !! is needed.
            Element.Text.Body2(
                text = subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                overlineTextDecoration = subtitleTextDecoration,
            )
        }
        if (!description.isNullOrBlank()) {
            // Each optional line brings its own gap, so with no subtitle the description sits one
            // Xxs gap below the title, not two.
            Element.Space.Vertical.Xxs()
            Element.Text.Description(
                text = description,
                maxLines = descriptionMaxLines,
                overflow = descriptionOverflow,
                overlineTextDecoration = descriptionTextDecoration,
            )
        }
    },
    modifier = modifier
)
