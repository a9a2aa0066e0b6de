@file:JvmName("ContentKt")

package me.greenlight.ui.pattern

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xxs

// Small icon at the start, followed by a title and a subtitle stacked vertically.
@Composable
public fun Pattern.Content.Icon.Detail.Sm.Start(
    title: String,
    subtitle: String,
    icon: Icon,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
    iconTint: Color = Color.Unspecified,
) {
    // No vertical alignment is passed here, so the icon takes the ImageContentStart default
    // instead of being centered as in the Tldr variant. With the default line limits neither text
    // is truncated. The overflow settings matter only once a smaller max line count is given.
    ImageContentStart(
        startContent = { icon.Sm(tint = iconTint) },
        endContent = {
            Element.Text.Title4(
                text = title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration,
            )

            Element.Space.Vertical.Xxs()

            Element.Text.Body2(
                text = subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration,
            )
        },
        modifier = modifier,
    )
}

// Small icon at the start, followed by a single title, centered vertically.
@Composable
public fun Pattern.Content.Icon.Tldr.Start(
    title: String,
    icon: Icon,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    iconTint: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
) {
    // Centering keeps the small icon level with the single title. With the default line limit the
    // title wraps freely, and the icon stays centered against the whole wrapped block.
    ImageContentStart(
        startContent = { icon.Sm(tint = iconTint) },
        endContent = {
            Element.Text.Title4(
                text = title,
                maxLines = maxLines,
                overflow = overflow,
                textDecoration = textDecoration,
            )
        },
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    )
}
