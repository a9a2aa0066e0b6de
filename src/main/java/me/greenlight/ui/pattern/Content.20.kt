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
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Title3
import me.greenlight.ui.element.Xxs

// ── Illustrated Content ────────────────────────────────────────────────────
@Composable
fun Pattern.Content.Illustrated.Detail.Md.Start(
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
    ImageContentStart(
        {
            // The illustration slot is a fixed 64dp square whatever the lambda draws; smaller
            // content sits in the top-start corner rather than centred.
            Box(
                modifier = Modifier.size(IllustrationSizeMd),
                contentAlignment = Alignment.TopStart,
            ) { illustration() }
        },
        {
            // With the default Int.MAX_VALUE lines the text wraps fully, so the overflow setting
            // only takes effect once a caller lowers maxLines.
            Element.Text.Title3(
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
        modifier
    )
}

/**
 * Changing this resizes the illustration slot for every caller of this pattern.
 */
private val IllustrationSizeMd: Dp = 64.dp
