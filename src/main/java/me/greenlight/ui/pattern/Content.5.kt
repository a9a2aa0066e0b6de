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
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xxs

/**
 * Every illustration gets the same 48dp square slot, whatever its own size.
 */
private val IllustrationSizeSm: Dp = 48.dp

/**
 * Title and subtitle wrap without limit by default (Int.MAX_VALUE lines, Clip); pass a max line
 * count and an overflow mode to cap them.
 */
@Composable
fun Pattern.Content.Illustrated.Detail.Sm.Start(
    title: String,
    subtitle: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
) {
    ImageContentStart(
        image = {
            Box(
                modifier = Modifier.size(IllustrationSizeSm),
                contentAlignment = Alignment.TopStart,
            ) {
                // The 48dp Box bounds the illustration, and a smaller one is pinned to the
                // top-start corner rather than centred.
                illustration()
            }
        },
        content = {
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
