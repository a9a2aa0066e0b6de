/*
 * Draws 1dp dividers for the Element.Line namespace, in horizontal and vertical variants, and
 * previews each one inside GLUiTheme. Both variants take their color from lineColor, which reads
 * LocalSurfaceColor, so the same line token renders differently depending on the surface it sits
 * on.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.ui.token.GLUiTheme

/**
 * Inset shared by both previews; the horizontal preview pads start, top and end but leaves the
 * bottom at zero.
 */
internal val PreviewPadding = 8.dp

@Preview(showBackground = true)
@Composable
fun LineHorizontalPreview() {
    GLUiTheme {
        Element.Line.Horizontal(modifier = Modifier.fillMaxWidth().padding(start = PreviewPadding, top = PreviewPadding, end = PreviewPadding))
    }
}

@Preview(showBackground = true)
@Composable
fun LineVerticalPreview() {
    GLUiTheme {
        Element.Line.Vertical(modifier = Modifier.fillMaxHeight().padding(top = PreviewPadding, bottom = PreviewPadding))
    }
}

@Composable
fun Element.Line.Horizontal(modifier: Modifier = Modifier) {
    // fillMaxWidth is appended after the caller's modifier, so the line always stretches across
    // the available width.
    Divider(
        modifier = modifier.fillMaxWidth(),
        color = lineColor(),
        thickness = 1.dp,
    )
}

@Composable
fun Element.Line.Vertical(modifier: Modifier = Modifier) {
    val lineColor = lineColor()
    // fillMaxHeight and width(1dp) follow the caller's modifier, turning the Divider into a
    // 1dp-wide rule that spans the full height.
    Divider(
        modifier = modifier
            .fillMaxHeight()
            .width(1.dp),
        color = lineColor,
    )
}

// Theme line color blended over the surrounding surface color
@Composable
private fun lineColor(): Color {
    // When the surface color is opaque the result is opaque, so a translucent line token is
    // flattened against the current surface.
    return GLUiTheme.colors.line.compositeOver(LocalSurfaceColor.current)
}
