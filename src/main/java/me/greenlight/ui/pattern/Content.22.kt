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
 * Fixed edge length for the illustration; callers of this overload cannot pick their own size, so
 * changing it resizes every illustration passed through here.
 */
private val IllustrationSizeMd: Dp = 64.dp

// Illustrated medium description with the illustration drawn at the end, sized to IllustrationSizeMd.
@Composable
fun Pattern.Content.Illustrated.Description.Md.End(
    title: String,
    subtitle: String,
    description: String,
    illustration: Illustration,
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
) {
    // Delegates to the slot-based overload, wrapping the illustration in a lambda that applies the
    // fixed size. Every other argument is passed explicitly, so this function's own defaults apply
    // rather than the slot overload's.
    Pattern.Content.Illustrated.Description.Md.End(
        title = title,
        subtitle = subtitle,
        description = description,
        illustration = { illustration(Modifier.size(IllustrationSizeMd)) },
        modifier = modifier,
        titleMaxLines = titleMaxLines,
        subtitleMaxLines = subtitleMaxLines,
        titleOverflow = titleOverflow,
        subtitleOverflow = subtitleOverflow,
        descriptionMaxLines = descriptionMaxLines,
        descriptionOverflow = descriptionOverflow,
        titleTextDecoration = titleTextDecoration,
        subtitleTextDecoration = subtitleTextDecoration,
        descriptionTextDecoration = descriptionTextDecoration,
    )
}
