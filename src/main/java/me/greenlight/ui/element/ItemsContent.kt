/*
 * Draws one cell of an icon grid: the entry at the given index is drawn at medium size inside
 * padded, top-start-aligned space, and tapping it writes that icon into the shared selected-icon
 * state the caller observes.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import me.greenlight.ui.token.GLUiTheme

class ItemsContent(
    private val items: Array<Any?>,
    private val selectedIconState: MutableState<Icon>
) {
    @Composable
    fun LazyGridItemScope.invoke(index: Int) {
        // Every entry must be an Icon; null or any other type throws ClassCastException here.
        val icon = items[index] as Icon
        Box(
            modifier = Modifier.padding(GLUiTheme.spacing.xxs),
            contentAlignment = Alignment.TopStart
        ) {
            // Clicking an icon makes it the selected one.
            icon.Md(
                modifier = Modifier.clickable {
                    selectedIconState.value = icon
                },
            )
        }
    }
}
