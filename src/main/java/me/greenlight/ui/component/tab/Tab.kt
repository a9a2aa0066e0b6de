package me.greenlight.ui.component.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title4
import me.greenlight.ui.token.GLUiTheme

object Tab {
    @Composable
    operator fun invoke(
        text: String,
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        val theme = GLUiTheme
        val tabShapes = theme.shapes.tab
        // The chosen shape provides both the fill outline and the border stroke, so background and
        // border share one outline.
        val tabShape = if (selected) tabShapes.selected else tabShapes.notSelected
        val tabColor = if (selected) theme.colors.primarySurface else theme.colors.secondarySurface
        // Modifier order matters. Clickable comes first, so the touch area covers the background,
        // border and padding. Remembering the wrapper keyed on onClick keeps the same lambda while
        // onClick is unchanged.
        Element.Text.Title4(text, modifier.clickable(onClick = remember(onClick) { { onClick() } })
            .background(tabColor, tabShape.shape)
            .border(tabShape.borderStroke, tabShape.shape)
            .padding(theme.spacing.md, theme.spacing.sm))
    }
}
