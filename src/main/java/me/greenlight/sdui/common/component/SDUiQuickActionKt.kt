/*
 * Provides Android Studio previews for the base quick action: one on its own inside
 * ColorPreviewTable, and one as a grid of four sample actions under GLUiTheme. Both functions are
 * private and exist only for tooling. JvmName fixes the generated class name for these top-level
 * functions.
 */
@file:JvmName("SDUiQuickActionKt")

package me.greenlight.sdui.common.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.ui.ColorPreviewTable
import me.greenlight.ui.component.Base
import me.greenlight.ui.component.Component
import me.greenlight.ui.element.Icon
import me.greenlight.ui.token.GLUiTheme

@Preview
@Composable
private fun QuickActionPreview() {
    ColorPreviewTable {
        Component.QuickAction.Base(
            icon = Icon.Message,
            title = "Chat With Us",
            onClick = {}
        )
    }
}

@Preview
@Composable
private fun QuickActionGridPreview() {
    GLUiTheme {
        // The list lives in remembered state but is never reassigned, so the grid always shows the
        // same four entries.
        val actions by remember {
            mutableStateOf(listOf(
                "Chat with Us" to Icon.Message,
                "Go to Store" to Icon.Store,
                "Add New Claim" to Icon.NewClaim,
                "What's Covered?" to Icon.Search
            ))
        }
        // Adaptive fits as many columns of at least 128dp as the width allows, so a 400dp width
        // gives three columns and the four items wrap three then one.
        LazyVerticalGrid(columns = GridCells.Adaptive(minSize = 128.dp)) {
            // Each item is a Pair whose first value is the title and second the icon.
            items(actions) {
                Component.QuickAction.Base(
                    modifier = Modifier.padding(16.dp),
                    icon = it.second,
                    title = it.first,
                    onClick = {}
                )
            }
        }
    }
}
