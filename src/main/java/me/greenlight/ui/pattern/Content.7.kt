package me.greenlight.ui.pattern

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import me.greenlight.ui.element.Icon

/**
 * Arguments are passed by position, so reordering the target overload's same-typed parameters (the
 * three max-lines Ints, overflows or decorations) would silently swap them. With the defaults, no
 * line count is limited and Clip is the only overflow handling.
 */
@Composable
fun Pattern.Content.Icon.Description.Sm.Start(
    title: String,
    subtitle: String?,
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
    iconTint: Color = Color.Unspecified
) {
    // Delegates to the overload that takes the icon and modifier before the subtitle.
    Pattern.Content.Icon.Description.Sm.Start(
        title,
        icon,
        modifier,
        subtitle,
        description,
        titleMaxLines,
        subtitleMaxLines,
        titleOverflow,
        subtitleOverflow,
        descriptionMaxLines,
        descriptionOverflow,
        titleTextDecoration,
        subtitleTextDecoration,
        descriptionTextDecoration,
        iconTint
    )
}
