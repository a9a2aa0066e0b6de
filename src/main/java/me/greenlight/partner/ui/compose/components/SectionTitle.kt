/*
 * Draws a left-aligned section heading: extra-large vertical space, then the title as Body1 text
 * in the given color (by default the theme's subdued on-screen-surface color), then medium space;
 * a preview renders it inside the theme.
 */
package me.greenlight.partner.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.partner.ui.compose.OverrideContentColor
import me.greenlight.ui.Screen
import me.greenlight.ui.element.Body1
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Xl
import me.greenlight.ui.token.GLUiTheme

@Composable
fun SectionTitle(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = GLUiTheme.colors.onScreenSurfaceSubdued
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The space above is Xl and the space below is Md, so the title sits closer to the content
        // that follows it.
        Element.Space.Vertical.Xl()
        OverrideContentColor(color) {
            Element.Text.Body1(text = text)
        }
        Element.Space.Vertical.Md()
    }
}

@Preview
@Composable
private fun SectionTitlePreview() {
    GLUiTheme {
        Screen {
            // The preview is wrapped in GLUiTheme because the default color is read from
            // GLUiTheme.colors.
            SectionTitle(text = "Recent transactions")
        }
    }
}
