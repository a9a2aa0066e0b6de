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
 * Fixed square slot for the illustration, so the text column's start stays in the same place
 * whatever the illustration's own size.
 */
private val IllustrationSizeLg = 80.dp

/**
 * With the defaults, title and subtitle wrap onto as many lines as needed; a limit only truncates
 * when a max line count is passed.
 */
@Composable
fun Pattern.Content.Illustrated.Detail.Lg.End(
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
    ImageContentEnd(
        startContent = {
            Box(modifier = Modifier.size(IllustrationSizeLg)) {
                // The illustration is measured inside the 80dp box.
                illustration()
            }
        },
        endContent = {
            Element.Text.Title2(text = title, maxLines = titleMaxLines, overflow = titleOverflow, textDecoration = titleTextDecoration)
            Element.Space.Vertical.Xxs()
            Element.Text.Body1(text = subtitle, maxLines = subtitleMaxLines, overflow = subtitleOverflow, textDecoration = subtitleTextDecoration)
        },
        modifier = modifier,
    )
}
