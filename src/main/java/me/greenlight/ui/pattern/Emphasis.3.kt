package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import me.greenlight.ui.element.Display2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Title2
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xs
import me.greenlight.ui.element.Xxs

// Image on the start side, vertically centred next to a column of text.
@Composable
private fun ImageEmphasisStart(
    image: @Composable RowScope.() -> Unit,
    text: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        image()
        // Fixed Md gap keeps the image from touching the text, whatever the image width.
        Element.Space.Horizontal.Md()
        // Text lines of differing widths stay start-aligned within the column.
        Column(content = text, horizontalAlignment = Alignment.Start)
    }
}

/**
 * Large variant with a Title2 title and an Xs gap. Md differs only in its Title4 title and smaller
 * Xxs gap; both use a Display2 subtitle.
 */
@Composable
fun Pattern.Emphasis.Base.Lg(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) = BaseEmphasis(
    content = {
        Element.Text.Title2(title)
        Element.Space.Vertical.Xs()
        Element.Text.Display2(subtitle)
    },
    modifier = modifier
)

@Composable
fun Pattern.Emphasis.Base.Md(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) = BaseEmphasis(
    content = {
        Element.Text.Title4(title)
        Element.Space.Vertical.Xxs()
        Element.Text.Display2(subtitle)
    },
    modifier = modifier
)
