/*
 * Lays out the children in a grid with a fixed number of columns, filling each row left to right
 * before starting the next. Padding sizes come from composition locals. A root grid becomes a lazy
 * grid whose content padding and per-item padding together produce the gaps. A nested grid is
 * built eagerly as a column of rows, with spacers for the edges and the gaps.
 */
package me.greenlight.sdui.component.standard.containers

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.component.SDUiContainer

data class VerticalGrid(
    override val id: String,
    private val isRoot: Boolean,
    override val children: List<SDUiComponent>,
    private val columns: Int
) : SDUiContainer() {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun Ui(
        modifier: Modifier
    ) {
        val containerHorizontalPadding = LocalSDUiContainerHorizontalPadding.current
        val containerInterElementPadding = LocalSDUiContainerInterElementPadding.current
        // Integer ceiling of children / columns
        val numberOfRows = (children.size + columns - 1) / columns
        if (isRoot) {
            val topPadding = LocalSDUiTopPadding.current
            val bottomPadding = LocalSDUiBottomPadding.current
            // Each item is padded by half the inter-element padding on every side
            val interElement = containerInterElementPadding / 2
            // With horizontal padding 16 and inter-element padding 8, interElement is 4. The
            // content start is then 12, and an item's own start padding of 4 brings its edge back
            // to 16. Adjacent items end up 4 + 4 = 8 apart.
            LazyVerticalGrid(
                columns = GridCells.Fixed(columns),
                modifier = modifier
                    .testTag(id)
                    .fillMaxWidth(),
                contentPadding = PaddingValues(
                    start = containerHorizontalPadding - interElement,
                    top = topPadding,
                    end = containerHorizontalPadding - interElement,
                    bottom = bottomPadding
                )
            ) {
                itemsIndexed(
                    items = children,
                    key = { _, component -> component.id }
                ) { index, component ->
                    val row = index / columns
                    // The first row gets no top padding because the grid's contentPadding already
                    // provides topPadding. Every later row gets half a gap above it.
                    val topItemPadding = if (row == 0) {
                        0.dp
                    } else {
                        interElement
                    }
                    // The last row gets no bottom padding, because bottomPadding is applied
                    // through contentPadding. Every other row contributes half of the 8 gap
                    // between rows.
                    val bottomItemPadding = if (row == numberOfRows - 1) {
                        0.dp
                    } else {
                        interElement
                    }
                    // The computed padding goes through paddingIfNotContainer along with the child
                    // itself.
                    component.Ui(
                        modifier = Modifier
                            .testTag(component.id)
                            .animateItemPlacement()
                            .paddingIfNotContainer(
                                child = component,
                                start = interElement,
                                top = topItemPadding,
                                end = interElement,
                                bottom = bottomItemPadding
                            )
                    )
                }
            }
        } else {
            Column(
                modifier = modifier
                    .testTag(id)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The index is shared across rows and advances once per cell, including empty
                // cells, so each cell reads children[row * columns + column].
                var index = 0
                repeat(times = numberOfRows) { row ->
                    val isLastRow = row == numberOfRows - 1
                    // IntrinsicSize.Max makes the row as tall as its tallest child. This lets each
                    // child's fillMaxHeight stretch it to that height.
                    Row(
                        modifier = Modifier
                            .height(IntrinsicSize.Max)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Spacer(Modifier.width(containerHorizontalPadding))
                        repeat(times = columns) { column ->
                            val isLastColumn = column == columns - 1
                            // Cells past the end of children are null. For example, 7 children in
                            // 3 columns leave the last two cells of row 2 empty.
                            val component = children.getOrNull(index)
                            if (component != null) {
                                key(component.id) {
                                    component.Ui(
                                        modifier = Modifier
                                            .testTag(component.id)
                                            .fillMaxHeight()
                                            .weight(weight = 1f)
                                    )
                                }
                            } else {
                                // An empty cell takes the same weight as a filled one, so column
                                // widths stay equal even in a partial last row.
                                Spacer(
                                    modifier = Modifier.weight(weight = 1f)
                                )
                            }
                            // After the last column, a spacer mirrors the leading spacer. Between
                            // columns, a spacer adds the inter-element gap.
                            if (isLastColumn) {
                                Spacer(Modifier.width(containerHorizontalPadding))
                            } else {
                                Spacer(Modifier.width(containerInterElementPadding))
                            }
                            index++
                        }
                    }
                    // Rows are separated by inter-element spacers, and nothing is added after the
                    // final row.
                    if (!isLastRow) {
                        Spacer(Modifier.height(containerInterElementPadding))
                    }
                }
            }
        }
    }
}
