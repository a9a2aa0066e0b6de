/*
 * Draws a full-width pill-shaped button as two nested boxes: a black outer pill that handles
 * clicks, and an inset inner pill that holds the centered label. The inner fill comes from
 * LocalButtonBackgroundColor when a caller provides one, otherwise from the theme's secondary
 * color.
 */
package me.greenlight.learn.glui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title4
import me.greenlight.ui.token.GLUiTheme

/**
 * Unspecified marks "not provided"; Button checks for it before using the value.
 */
val LocalButtonBackgroundColor = staticCompositionLocalOf<Color> { Color.Unspecified }

val FullButtonHeight: Dp = 48.dp

@Composable
fun Button(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(Color.Black, RoundedCornerShape(100.dp))
            .clickable(onClick = onClick)
            .height(FullButtonHeight)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Falls back to the theme's secondary color when no background color is provided
        val contextBackgroundColor = LocalButtonBackgroundColor.current
        val backgroundColor = if (contextBackgroundColor != Color.Unspecified) contextBackgroundColor else GLUiTheme.colors.secondary
        // Padding before background leaves a black edge (4dp on the start side, 1dp elsewhere);
        // padding after it keeps the label off the fill's edges.
        Box(
            modifier = Modifier
                .padding(start = 4.dp, top = 1.dp, end = 1.dp, bottom = 1.dp)
                .background(backgroundColor, RoundedCornerShape(100.dp))
                .padding(10.dp)
                .height(FullButtonHeight)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // A label too long for the space ends with an ellipsis.
            Element.Text.Title4(text = text, modifier = Modifier, overflow = TextOverflow.Ellipsis)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ButtonPreview() {
    GLUiTheme {
        // Wrapped in GLUiTheme so the fallback secondary color resolves in the preview.
        Button(text = "Play", onClick = {})
    }
}
