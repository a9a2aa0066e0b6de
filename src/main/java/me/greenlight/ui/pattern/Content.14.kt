package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Description
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title3
import me.greenlight.ui.element.Xxs

/**
 * Fixed edge length of the square slot that every medium illustration is placed in.
 */
private val IllustrationSizeMd = 64.dp

/**
 * With the defaults, each of the three texts wraps onto as many lines as it needs and is never
 * truncated. Callers who want truncation pass a smaller maxLines together with an overflow such as
 * Ellipsis.
 */
@Composable
fun Pattern.Content.Illustrated.Description.Md.End(
    title: String,
    subtitle: String,
    description: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    descriptionMaxLines: Int = Int.MAX_VALUE,
    descriptionOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
    descriptionTextDecoration: TextDecoration? = null
) {
    ImageContentEnd(
        illustration = {
            Box(modifier = Modifier.size(IllustrationSizeMd)) {
                // Wrapping the illustration in the sized Box gives it the same 64 by 64 dp
                // footprint whatever its own size.
                illustration()
            }
        },
        content = {
            Element.Text.Title3(
                text = title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration
            )
            Element.Space.Vertical.Xxs()
            Element.Text.Body2(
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
        },
        modifier = modifier
    )
}
