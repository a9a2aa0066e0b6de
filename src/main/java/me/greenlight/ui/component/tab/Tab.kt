/*
 * Draws a clickable tab label styled from GLUiTheme by its selected flag, and previews one tab and
 * a four-tab horizontal picker in light and dark colours. Tab.invoke picks the shape and surface
 * colour from the flag and chains click, fill, border and padding onto the caller's modifier
 * around Title4 text. Each picker keeps the selected index in remembered state. A click writes the
 * index, the tabs recompose, and only the one at that index is drawn selected.
 */
package me.greenlight.ui.component.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.component.Component
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Surface
import me.greenlight.ui.element.Title4
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.token.greenlightDarkColors

object Tab {
    /**
     * As an operator invoke on an object, Tab(...) is called like a composable function; selected
     * only switches styling, and onClick fires on every click either way.
     */
    @Composable
    operator fun invoke(
        text: String,
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        val theme = GLUiTheme
        val tabShapes = theme.shapes.tab
        val tabShape = if (selected) tabShapes.selected else tabShapes.notSelected
        val tabColor = if (selected) theme.colors.primarySurface else theme.colors.secondarySurface
        // Modifier order matters: clickable comes first so the whole padded area reacts, the fill
        // is drawn in the tab shape before the border, and padding (md horizontal, sm vertical)
        // comes last so it insets the text inside both. remember(onClick) keeps the same wrapper
        // lambda until onClick changes.
        Element.Text.Title4(text, modifier.clickable(onClick = remember(onClick) { { onClick() } })
            .background(tabColor, tabShape.shape)
            .border(tabShape.borderStroke, tabShape.shape)
            .padding(theme.spacing.md, theme.spacing.sm))
    }
}

@Preview(showBackground = true)
@Composable
private fun TabPreview() {
    GLUiTheme {
        Surface(GLUiTheme.colors.screenSurface) {
            Component.Tab(
                text = "Tab",
                selected = true,
                onClick = {})
        }
    }
}

@Preview(showBackground = true)
@Composable
fun HorizontalTabPickerPreview() {
    val tabList = listOf("First Tab", "Second Tab", "Third Tab", "Fourth Tab")

    GLUiTheme {
        // Starts at 0, so "First Tab" is selected when the preview first draws.
        val selectedIndex = remember { mutableStateOf(0) }

        Surface(GLUiTheme.colors.screenSurface) {
            LazyRow(modifier = Modifier.padding(GLUiTheme.spacing.md)) {
                items(tabList.size) { index ->

                    Component.Tab(
                        text = tabList[index],
                        selected = index == selectedIndex.value,
                        onClick = { selectedIndex.value = index })

                    // A small spacer follows each tab, including the last.
                    Element.Space.Horizontal.Sm()
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun HorizontalTabPickerDarkModePreview() {

    val tabList = listOf("First Tab", "Second Tab", "Third Tab", "Fourth Tab")

    // Same picker as above, with the theme given greenlightDarkColors.
    GLUiTheme(greenlightDarkColors()) {
        val selectedIndex = remember { mutableStateOf(0) }

        Surface(GLUiTheme.colors.screenSurface) {
            LazyRow(modifier = Modifier.padding(GLUiTheme.spacing.md)) {
                items(tabList.size) { index ->

                    Component.Tab(
                        text = tabList[index],
                        selected = index == selectedIndex.value,
                        onClick = { selectedIndex.value = index })

                    Element.Space.Horizontal.Sm()
                }
            }
        }
    }
}
