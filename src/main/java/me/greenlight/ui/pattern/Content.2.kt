package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Description
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xxs

private val IllustrationSizeSm = 48.dp

/**
 * Every text limit defaults to unlimited lines with Clip, so text wraps in full unless a caller
 * sets a maxLines value; the overflow mode only takes effect once such a limit is reached.
 */
@Composable
fun Pattern.Content.Illustrated.Description.Sm.End(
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
    descriptionTextDecoration: TextDecoration? = null,
) = ImageContentEnd(
    {
        // The illustration gets a fixed 48dp square so rows line up whatever the artwork's size;
        // smaller artwork sits in the top-left corner rather than centred.
        Box(
            modifier = Modifier
                .size(IllustrationSizeSm),
            contentAlignment = Alignment.TopStart,
        ) {
            illustration()
        }
    },
    {
        Element.Text.Title4(
            text = title,
            maxLines = titleMaxLines,
            overflow = titleOverflow,
            textDecoration = titleTextDecoration,
        )
        // The same Xxs gap follows the title and the subtitle; an empty string still keeps its
        // gap.
        Element.Space.Vertical.Xxs()
        Element.Text.Body2(
            text = subtitle,
            maxLines = subtitleMaxLines,
            overflow = subtitleOverflow,
            textDecoration = subtitleTextDecoration,
        )
        Element.Space.Vertical.Xxs()
        Element.Text.Description(
            text = description,
            maxLines = descriptionMaxLines,
            overflow = descriptionOverflow,
            textDecoration = descriptionTextDecoration,
        )
    },
    modifier,
)
