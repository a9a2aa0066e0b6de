/*
 * Turns a LazyListState into Compose State for scroll direction, scroll percentage and a bucketed
 * threshold, and logs scroll analytics for a container. trackScrolling indexes the children by id,
 * reads the direction and threshold states, and logs an event with the visible non-container
 * components whenever the threshold bucket changes. Direction is found by comparing against the
 * previous index and offset, which are kept in remembered state.
 */
package me.greenlight.sdui.component.standard.containers

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlin.math.roundToInt
import me.greenlight.sdui.analytics.ExperienceAnalytics
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.component.SDUiContainer
import me.greenlight.sdui.component.flatUnwrap
import me.greenlight.sdui.composition.analytics

@Composable
internal fun LazyListState.scrollDirection() : androidx.compose.runtime.State<ScrollDirection> {
    // These hold the values from the last evaluation, and the derived block overwrites them each
    // time it runs, so direction is always relative to the previous read.
    val previousIndex = remember(this) { mutableStateOf(firstVisibleItemIndex) }
    val previousScrollOffset = remember(this) { mutableStateOf(firstVisibleItemScrollOffset) }
    return remember(this) {
        derivedStateOf {
            val currentIndex = firstVisibleItemIndex
            val currentOffset = firstVisibleItemScrollOffset

            // A change of first index decides the direction by itself. When the index is
            // unchanged, the offset decides, and an unchanged offset counts as UP.
            val isScrollingDown = if (previousIndex.value != currentIndex) {
                previousIndex.value <= currentIndex
            } else {
                previousScrollOffset.value < currentOffset
            }

            previousIndex.value = currentIndex
            previousScrollOffset.value = currentOffset

            if (isScrollingDown) ScrollDirection.DOWN else ScrollDirection.UP
        }
    }
}

@Composable
internal fun LazyListState.scrollPercent() : androidx.compose.runtime.State<Float> {
    return remember(this) {
        derivedStateOf {
            val viewPortItemCount = layoutInfo.visibleItemsInfo.size
            // Example: 20 items with 5 visible gives 15, and a first index of 6 gives 40%. When
            // every item fits on screen the result is 0.
            val virtualScrollCount = layoutInfo.totalItemsCount - viewPortItemCount
            if (virtualScrollCount <= 0) 0f
            else firstVisibleItemIndex.toFloat() / virtualScrollCount * 100f
        }
    }
}

private val thresholds = listOf(10, 25, 50, 75, 90, 100)

private fun findMatchingThreshold(value: Int): Int? {
    // This picks the highest threshold not above the value, so 40 maps to 25 and anything below 10
    // maps to null.
    return thresholds.lastOrNull { value >= it }
}

@Composable
internal fun LazyListState.thresholdedScrollPercent(): androidx.compose.runtime.State<Int?> {
    val percent = scrollPercent()
    return remember(this) {
        derivedStateOf { findMatchingThreshold(percent.value.roundToInt()) }
    }
}

@Composable
fun SDUiContainer.trackScrolling(scrollState: LazyListState) {
    val analytics: ExperienceAnalytics = analytics()
    val idToComponent = remember(children) {
        children.associateBy { it.id }
    }
    val scrollDirection = scrollState.scrollDirection()
    val thresholdedPercent by scrollState.thresholdedScrollPercent()

    // The effect restarts only when the bucket changes, so a burst of scrolling inside one bucket
    // logs once and null logs nothing.
    LaunchedEffect(thresholdedPercent) {
        thresholdedPercent?.let {
            analytics.logScreenScroll(it, scrollDirection.value, scrollState.visibleComponents(idToComponent))
        }
    }
}

/**
 * Extracts the visible, non-container components currently rendered
 * in the lazy list.
 */
private fun LazyListState.visibleComponents(
    idToComponent: Map<String, SDUiComponent>
): List<SDUiComponent> {
    // Item keys are matched against child ids, and items whose key is not a child id are dropped.
    return layoutInfo
        .visibleItemsInfo
        .mapNotNull { idToComponent[it.key] }
        .flatUnwrap { it.isVisible && it.actual !is SDUiContainer }
}
