package me.greenlight.ui.component.tab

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
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.token.greenlightDarkColors

@Preview(showBackground = true)
@Composable
private fun TabPreview() {
    GLUiTheme {
        Surface(GLUiTheme.colors.screenSurface) {
            Component.tab(
                name = "Tab",
                selected = true,
                onTabSelected = {})
        }
    }
}

@Preview(showBackground = true)
@Composable
fun HorizontalTabPickerPreview() {
    val tabList = listOf("First Tab", "Second Tab", "Third Tab", "Fourth Tab")

    GLUiTheme {
        // Remembered so the selection survives recomposition; starts on the first tab, and tapping
        // another tab in interactive preview moves the highlight.
        val selectedIndex = remember { mutableStateOf(0) }

        Surface(GLUiTheme.colors.screenSurface) {
            LazyRow(modifier = Modifier.padding(GLUiTheme.spacing.md)) {
                // Items are keyed by position, so the selected index and each tab's name come from
                // the same list order.
                items(tabList.size) { index ->

                    Component.tab(
                        name = tabList[index],
                        selected = index == selectedIndex.value,
                        onTabSelected = { selectedIndex.value = index })

                    // Each item holds its own trailing gap, so the last tab is followed by a
                    // spacer too.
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

    // Passing the dark palette makes GLUiTheme.colors resolve to dark values, including
    // screenSurface below.
    GLUiTheme(greenlightDarkColors()) {
        val selectedIndex = remember { mutableStateOf(0) }

        Surface(GLUiTheme.colors.screenSurface) {
            LazyRow(modifier = Modifier.padding(GLUiTheme.spacing.md)) {
                items(tabList.size) { index ->

                    Component.tab(
                        name = tabList[index],
                        selected = index == selectedIndex.value,
                        onTabSelected = { selectedIndex.value = index })

                    Element.Space.Horizontal.Sm()
                }
            }
        }
    }
}
