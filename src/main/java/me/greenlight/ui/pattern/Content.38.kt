package me.greenlight.ui.pattern

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import me.greenlight.ui.element.Icon

/**
 * HIDDEN keeps this function in the binary for already compiled callers but removes it from source
 * resolution. That is why the body's call reaches the visible End instead of recursing into
 * itself. All parameters and defaults are forwarded unchanged.
 */
@Composable
@Deprecated(
    message = "Use Pattern.Content.Icon.Description.Sm.End instead",
    replaceWith = ReplaceWith("Pattern.Content.Icon.Description.Sm.End"),
    level = DeprecationLevel.HIDDEN
)
/**
 * The distinct JVM name keeps this method's JVM signature apart from the visible End's, so both
 * can exist in the same file class.
 */
@JvmName("DeprecatedContentIconDescriptionSmEnd")
public fun Pattern.Content.Icon.Description.Sm.End(
    title: String,
    subtitle: String,
    description: String,
    icon: Icon,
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
    iconTint: Color = Color.Unspecified,
) = Pattern.Content.Icon.Description.Sm.End(
    title = title,
    subtitle = subtitle,
    description = description,
    icon = icon,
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
    iconTint = iconTint,
)

/**
 * Same forwarding shim as the End variant. The arguments are named, so their reordered sequence in
 * the call does not change which parameter receives which value.
 */
@Composable
@Deprecated(
    message = "Use Pattern.Content.Icon.Description.Sm.Start instead",
    replaceWith = ReplaceWith("Pattern.Content.Icon.Description.Sm.Start"),
    level = DeprecationLevel.HIDDEN
)
@JvmName("DeprecatedContentIconDescriptionSmStart")
public fun Pattern.Content.Icon.Description.Sm.Start(
    title: String,
    subtitle: String,
    description: String,
    icon: Icon,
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
    iconTint: Color = Color.Unspecified,
) = Pattern.Content.Icon.Description.Sm.Start(
    title = title,
    icon = icon,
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
    iconTint = iconTint,
)
