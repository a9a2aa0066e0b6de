package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Illustration

/**
 * Shared by the End and Start variants, so changing it resizes both. Modifier.size applies it to
 * width and height, giving a 64 by 64 dp square.
 */
private val IllustrationSizeMd: Dp = 64.dp

/**
 * Passes every text argument through unchanged and only fixes the illustration size. With the
 * default Int.MAX_VALUE line limits, the Clip overflow has no line cap to act on.
 */
@Composable
internal fun Pattern.Content.Illustrated.Detail.Md.End(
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
) = End(
    title = title,
    subtitle = subtitle,
    illustration = { illustration(Modifier.size(IllustrationSizeMd)) },
    modifier = modifier,
    titleMaxLines = titleMaxLines,
    subtitleMaxLines = subtitleMaxLines,
    titleOverflow = titleOverflow,
    subtitleOverflow = subtitleOverflow,
    titleTextDecoration = titleTextDecoration,
    subtitleTextDecoration = subtitleTextDecoration,
)

/**
 * Mirrors End with the same fixed illustration size. Keep both parameter lists and defaults in
 * step.
 */
@Composable
internal fun Pattern.Content.Illustrated.Detail.Md.Start(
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
) = Start(
    title = title,
    subtitle = subtitle,
    illustration = { illustration(Modifier.size(IllustrationSizeMd)) },
    modifier = modifier,
    titleMaxLines = titleMaxLines,
    subtitleMaxLines = subtitleMaxLines,
    titleOverflow = titleOverflow,
    subtitleOverflow = subtitleOverflow,
    titleTextDecoration = titleTextDecoration,
    subtitleTextDecoration = subtitleTextDecoration,
)
