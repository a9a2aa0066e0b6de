package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Illustration

/**
 * Changing this resizes every illustration drawn through the Sm overload in this file.
 */
private val IllustrationSizeSm = 48.dp

/**
 * Forwards each argument by name, unchanged. A null subtitle is passed on as null, and every text
 * defaults to unlimited lines with clipping.
 */
@Composable
fun Pattern.Content.Base.Description.Sm(
    title: String,
    subtitle: String?,
    description: String,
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
) = Pattern.Content.Base.Description.Sm(
    title = title,
    modifier = modifier,
    subtitle = subtitle,
    description = description,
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

/**
 * Adapts an Illustration to the composable slot of the other overload by drawing it at a fixed
 * 48dp square, so callers cannot choose its size here. Title and subtitle default to no line
 * limit, clipping and no decoration.
 */
@Composable
fun Pattern.Content.Illustrated.Detail.Sm.Start(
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
) = Pattern.Content.Illustrated.Detail.Sm.Start(
    title = title,
    subtitle = subtitle,
    illustration = @Composable { illustration(Modifier.size(IllustrationSizeSm)) },
    modifier = modifier,
    titleMaxLines = titleMaxLines,
    subtitleMaxLines = subtitleMaxLines,
    titleOverflow = titleOverflow,
    subtitleOverflow = subtitleOverflow,
    titleTextDecoration = titleTextDecoration,
    subtitleTextDecoration = subtitleTextDecoration,
)
