package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Body1
import me.greenlight.ui.element.Description
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title2
import me.greenlight.ui.element.Xxs

/**
 * With the default limits each text wraps to as many lines as it needs and is never cut off. Pass
 * a max line count with an overflow such as Ellipsis to cap the height.
 */
@Composable
fun Pattern.Content.Illustrated.Description.Lg.End(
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
        {
            // The fixed square keeps the slot the same size whatever the illustration draws.
            // Smaller content is pinned to the top-start corner rather than centred.
            Box(
                modifier = Modifier.size(IllustrationSizeLg),
                contentAlignment = Alignment.TopStart
            ) {
                illustration()
            }
        },
        {
            Element.Text.Title2(
                text = title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration
            )

            // The spacers are always drawn, so an empty subtitle or description still leaves its
            // gap.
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
        },
        modifier
    )
}

private val IllustrationSizeLg: Dp = 80.dp
