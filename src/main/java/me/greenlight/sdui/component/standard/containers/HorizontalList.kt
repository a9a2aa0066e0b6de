/*
 * Lays out a server-driven container's children in one horizontally scrolling row. The `infinite`
 * flag picks between a lazy row and a plain scrolling `Row`. Both paths read the outer horizontal
 * padding and the gap between children from composition locals, so those locals must be provided
 * above this component.
 */
package me.greenlight.sdui.component.standard.containers

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.component.SDUiContainer

data class HorizontalList(
    override val id: String,
    private val infinite: Boolean,
    override val children: List<SDUiComponent>,
) : SDUiContainer() {

    @Suppress("LongMethod")
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun Ui(modifier: Modifier) {
        val containerPadding = LocalSDUiContainerHorizontalPadding.current
        val interElementPadding = LocalSDUiContainerInterElementPadding.current
        // The lazy path composes only the visible children, and its side padding is content
        // padding that scrolls with the items.
        if (infinite) {
            LazyRow(
                modifier = modifier
                    .testTag(id)
                    .fillMaxWidth(),
                contentPadding =
                    PaddingValues(
                        horizontal = containerPadding,
                    ),
            ) {
                children.forEachIndexed { index, it ->
                    item(key = it.id) {
                        it.Ui(
                            modifier =
                                Modifier
                                    .animateItemPlacement(),
                        )
                    }
                    // Gap spacers are unkeyed items placed only between children. For example, 3
                    // children produce 2 spacers, 5 items in all.
                    if (index < children.lastIndex) {
                        item {
                            Spacer(
                                modifier = Modifier.width(interElementPadding),
                            )
                        }
                    }
                }
            }
        } else {
            // `IntrinsicSize.Max` combined with each child's `fillMaxHeight` makes every child as
            // tall as the tallest one.
            Row(
                modifier =
                modifier
                    .testTag(id)
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // `Row` has no content padding, so a leading spacer stands in for the container
                // padding. With no children, only this spacer is drawn.
                Spacer(
                    modifier =
                    Modifier.width(
                        containerPadding,
                    ),
                )

                children.forEachIndexed { index, it ->
                    it.Ui(
                        modifier = Modifier
                            .testTag(it.id)
                            .fillMaxHeight(),
                    )
                    // The last child gets trailing padding instead of a gap. For two children the
                    // row is: padding, A, gap, B, padding.
                    if (index == children.lastIndex) {
                        Spacer(modifier = Modifier.width(containerPadding))
                    } else {
                        Spacer(modifier = Modifier.width(interElementPadding))
                    }
                }
            }
        }
    }
}
