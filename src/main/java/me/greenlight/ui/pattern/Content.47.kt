package me.greenlight.ui.pattern

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xxs

/**
 * With the default Int.MAX_VALUE lines and Clip overflow, neither text is capped; callers must set
 * both maxLines and overflow to get truncation.
 */
@Composable
fun Pattern.Content.Base.Detail.Sm(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null
) = BaseContent({
    Element.Text.Title4(
        text = title,
        maxLines = titleMaxLines,
        overflow = titleOverflow,
        textDecoration = titleTextDecoration,
    )
    // The only spacing between title and subtitle.
    Element.Space.Vertical.Xxs()
    Element.Text.Body2(
        text = subtitle,
        maxLines = subtitleMaxLines,
        overflow = subtitleOverflow,
        textDecoration = subtitleTextDecoration,
    )
}, modifier)

/**
 * Unlike Detail.Sm, this skips BaseContent, so the modifier lands directly on the single title
 * text.
 */
@Composable
fun Pattern.Content.Base.Tldr.Sm(
    title: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null
) = Element.Text.Title4(
    text = title,
    modifier = modifier,
    maxLines = maxLines,
    overflow = overflow,
    textDecoration = textDecoration,
)
