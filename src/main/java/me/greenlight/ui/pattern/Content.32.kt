package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Illustration

/**
 * Shared by Start and End so the large illustration has the same 80.dp square size on either side.
 */
private val IllustrationSizeLg = 80.dp

/**
 * Wraps the illustration in a lambda fixed at IllustrationSizeLg and forwards every other argument
 * unchanged. The default max lines of Int.MAX_VALUE means text is never line-limited unless a
 * caller sets a limit.
 */
@Composable
public fun Pattern.Content.Illustrated.Detail.Lg.End(
    title: String,
    subtitle: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
): Unit = End(
    title = title,
    subtitle = subtitle,
    illustration = {
        illustration(
            modifier = Modifier.size(IllustrationSizeLg),
        )
    },
    modifier = modifier,
    titleMaxLines = titleMaxLines,
    subtitleMaxLines = subtitleMaxLines,
    titleOverflow = titleOverflow,
    subtitleOverflow = subtitleOverflow,
    titleTextDecoration = titleTextDecoration,
    subtitleTextDecoration = subtitleTextDecoration,
)

/**
 * Mirrors End; keep the two parameter lists and defaults in step.
 */
@Composable
public fun Pattern.Content.Illustrated.Detail.Lg.Start(
    title: String,
    subtitle: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
): Unit = Start(
    title = title,
    subtitle = subtitle,
    illustration = {
        illustration(
            modifier = Modifier.size(IllustrationSizeLg),
        )
    },
    modifier = modifier,
    titleMaxLines = titleMaxLines,
    subtitleMaxLines = subtitleMaxLines,
    titleOverflow = titleOverflow,
    subtitleOverflow = subtitleOverflow,
    titleTextDecoration = titleTextDecoration,
    subtitleTextDecoration = subtitleTextDecoration,
)
