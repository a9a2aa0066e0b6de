package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Illustration

/**
 * Fixed edge length applied to both width and height of the illustration by the overload below.
 * Callers cannot change it.
 */
private val IllustrationSizeLg = 80.dp

/**
 * Every max-lines default is Int.MAX_VALUE with Clip, so each text wraps in full unless the caller
 * sets a cap.
 */
@Composable
fun Pattern.Content.Illustrated.Description.Lg.Start(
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
    // Delegates to the slot-based overload, rendering the illustration at the large size
    Pattern.Content.Illustrated.Description.Lg.Start(
        title,
        subtitle,
        description,
        { illustration(Modifier.size(IllustrationSizeLg)) },
        modifier,
        titleMaxLines,
        subtitleMaxLines,
        titleOverflow,
        subtitleOverflow,
        descriptionMaxLines,
        descriptionOverflow,
        titleTextDecoration,
        subtitleTextDecoration,
        descriptionTextDecoration,
    )
}

/**
 * The slot runs with a ColumnScope receiver, so its children stack vertically. The modifier
 * applies to the Column, not to each child.
 */
@Composable
private fun BaseContent(
    text: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        text()
    }
}
