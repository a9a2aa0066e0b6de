/*
 * Lays out a list of composable items as a grid, placing them in rows of a fixed count inside a
 * full-width column. Each item sits in an equal-width cell. A preview renders six amount cards in
 * rows of three.
 */
package me.greenlight.movemoney.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.movemoney.ui.amountgrid.AutoSizeLabel
import me.greenlight.ui.element.Elevated
import me.greenlight.ui.element.Element
import me.greenlight.ui.token.GLUiTheme

@Composable
fun VerticalGrid(
    items: List<@Composable () -> Unit>,
    itemsPerRow: Int,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.Start
    ) {
        // chunked splits items into rows of itemsPerRow, and the last row may be shorter: seven
        // items at three per row give rows of 3, 3 and 1. itemsPerRow must be positive, since
        // chunked throws otherwise. An empty list renders no rows.
        items.chunked(itemsPerRow).forEach { rowItems ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = Alignment.Top
            ) {
                rowItems.forEach { item ->
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        item()
                    }
                }
            }
        }
    }
}


@Preview
@Composable
private fun VerticalGridPreview() {
    val items = listOf("$5","$10","$15","$20","$50","Other").map {
        @Composable {
            Element.Card.Elevated(onClick = {}) {
                Box(
                    modifier = Modifier.aspectRatio(1f),
                    contentAlignment = Alignment.Center
                ) {
                    AutoSizeLabel(it)
                }
            }
        }
    }
    GLUiTheme {
        VerticalGrid(
            items = items,
            itemsPerRow = 3,
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.md),
            horizontalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.md),
        )
    }
}
