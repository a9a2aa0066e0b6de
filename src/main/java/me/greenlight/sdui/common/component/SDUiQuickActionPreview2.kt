/*
 * Renders four VerticalGrid blocks stacked in a VerticalList. Grid n has n columns and holds n
 * quick actions, so each grid carries exactly one row's worth of items, from one across up to four
 * across.
 */
package me.greenlight.sdui.common.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.sdui.component.standard.containers.VerticalGrid
import me.greenlight.sdui.component.standard.containers.VerticalList

/**
 * Internal so SDUiQuickActionPreview3 can wrap it. It has no ColumnScope receiver, so any
 * composable context can call it.
 */
@Composable
@Preview
internal fun SDUiQuickActionPreview2() {
    // One grid per column count from 1 to 4, each filled with that many items
    val components = (1..4).map { columnCount ->
        VerticalGrid(
            id = "grid${columnCount}",
            false,
            children = (1..columnCount).map {
                // Item numbers restart in each grid. Item 1 gets id "base" and the rest get
                // "primary", so grid3 holds base, primary, primary. isPrimary is false on every
                // item.
                SDUiQuickAction(
                    id = if (it == 1) "base" else "primary",
                    title = "Item $it",
                    iconName = "ic_info_circle",
                    cta = null,
                    ctaClickLabel = null,
                    isPrimary = false,
                )
            },
            columns = columnCount,
        )
    }

    val yeet = VerticalList(
        id = "preview",
        false,
        children = components
    )
    yeet.Ui(Modifier.padding(16.dp))
}
