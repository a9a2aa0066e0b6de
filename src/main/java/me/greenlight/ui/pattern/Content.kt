package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xxs

private val ShowPreviewBackground = true

private val IllustrationSizeSm = 48.dp
private val IllustrationSizeMd = 64.dp
private val IllustrationSizeLg = 80.dp

/**
 * Title over subtitle with an extra-small vertical gap. Both default to unlimited lines with Clip
 * overflow, so text wraps in full unless the caller caps maxLines. A null decoration leaves the
 * text undecorated.
 */
@Composable
fun Pattern.Content.Illustrated.Detail.Sm.End(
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
    // The illustration is wrapped in a box sized to IllustrationSizeSm (48 dp) and aligned
    // top-start. The slot stays that size, and smaller art sits in the top-start corner.
    ImageContentEnd(
        illustration = {
            Box(
                modifier = Modifier.size(IllustrationSizeSm),
                contentAlignment = Alignment.TopStart
            ) { illustration() }
        },
        content = {
            Element.Text.Title4(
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
        },
        modifier = modifier
    )
}
