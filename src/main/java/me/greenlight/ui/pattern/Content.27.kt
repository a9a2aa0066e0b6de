package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Illustration

/**
 * Fixed square size for the illustration in the Md overload: Modifier.size sets both width and
 * height to 64.dp, so the illustration is always drawn 64.dp by 64.dp. Callers of this overload
 * cannot change it, because the constant is private and the caller's modifier goes to the whole
 * layout, not to the illustration. For another size, use the slot-based Start overload and size
 * the illustration there.
 */
private val IllustrationSizeMd = 64.dp

/**
 * Layout pattern: illustration + title + subtitle + description, with the [illustration]
 * drawn at [IllustrationSizeMd].
 *
 * | Param                     | Description                                                                   |
 * |---------------------------|-------------------------------------------------------------------------------|
 * | `title`                   | Title text.                                                                   |
 * | `subtitle`                | Subtitle text.                                                                |
 * | `description`             | Description text.                                                             |
 * | `illustration`            | [Illustration] rendered with a fixed size modifier.                           |
 *
 * Delegates to the slot-based `Start` overload of [Pattern.Content.Illustrated.Description.Md].
 */
@Composable
public fun Pattern.Content.Illustrated.Description.Md.Start(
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
): Unit = Pattern.Content.Illustrated.Description.Md.Start(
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
