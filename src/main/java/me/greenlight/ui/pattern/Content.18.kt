package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title3
import me.greenlight.ui.element.Xxs

private val IllustrationSizeMd = 64.dp

/**
 * Medium illustrated detail content: a fixed-size illustration at the start,
 * followed by a title stacked above a subtitle.
 */
@Composable
public fun Pattern.Content.Illustrated.Detail.Md.End(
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
): Unit {
    ImageContentEnd(
        {
            // The box is always 64dp square whatever the illustration draws, so every illustration
            // takes the same space beside the text.
            Box(modifier = Modifier.size(IllustrationSizeMd)) {
                illustration()
            }
        },
        {
            // With the default maxLines of Int.MAX_VALUE the title wraps without limit, so its
            // overflow setting only takes effect once a caller caps the lines; the subtitle works
            // the same way.
            Element.Text.Title3(
                title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration,
            )
            Element.Space.Vertical.Xxs()
            Element.Text.Body2(
                subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration,
            )
        },
        modifier,
    )
}
