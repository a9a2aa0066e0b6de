package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Title4

/**
 * Title at the start, small icon at the trailing edge, centred vertically on the title. With the
 * default maxLines the title wraps onto as many lines as it needs.
 */
@Composable
fun Pattern.Content.Icon.Tldr.End(
    title: String,
    icon: Icon,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    iconTint: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null
) {
    ImageContentEnd(
        image = {
            icon.Sm(
                tint = iconTint
            )
        },
        text = {
            Element.Text.Title4(
                title,
                maxLines = maxLines,
                overflow = overflow,
                textDecoration = textDecoration
            )
        },
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    )
}

/**
 * Lays out [text] in a column that takes the remaining width, followed by a spacer and [image] at the end.
 */
@Composable
private fun ImageContentEnd(
    image: @Composable RowScope.() -> Unit,
    text: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.Top
) = androidx.compose.foundation.layout.Row(
    modifier = modifier.fillMaxWidth(),
    verticalAlignment = verticalAlignment,
    horizontalArrangement = Arrangement.SpaceBetween
) {
    // The weight makes the Row measure the spacer and image first, so this column gets only the
    // leftover width. A long title wraps or stops at maxLines instead of pushing the icon off the
    // end.
    androidx.compose.foundation.layout.Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        text()
    }
    // Keeps a fixed gap even when the title fills its column.
    Element.Space.Horizontal.Md()
    image()
}
