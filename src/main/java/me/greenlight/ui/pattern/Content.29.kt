package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Body1
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title2
import me.greenlight.ui.element.Xxs

/**
 * Used for both width and height, so the illustration gets an 80 by 80 dp square.
 */
private val IllustrationSizeLg = 80.dp

/**
 * Default line limits of Int.MAX_VALUE let text wrap freely; the overflow arguments only matter
 * once a caller lowers maxLines.
 */
@Composable
fun Pattern.Content.Illustrated.Detail.Lg.Start(
    title: String,
    subtitle: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null
) {
    // Slots are positional: illustration first, text second.
    ImageContentStart(
        {
            // Illustration is drawn inside a fixed-size box
            Box(modifier = Modifier.size(IllustrationSizeLg)) {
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
            Element.Space.Vertical.Xxs()
            Element.Text.Body1(
                text = subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration
            )
        },
        modifier
    )
}
