package me.greenlight.ui.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.SwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlin.math.sqrt
import me.greenlight.ui.element.Body1
import me.greenlight.ui.element.Element
import me.greenlight.ui.token.GLUiTheme

@Preview
@Composable
fun InfiniteStackPreview() {
    GLUiTheme {
        // Three fixed labels, each drawn as one item of the stack.
        InfiniteStack(
            items = listOf("18:08:08", "18:08:09", "18:08:10"),
            modifier = Modifier.fillMaxSize(),
            itemUi = { Element.Text.Body1(it) },
        )
    }
}

/**
 * Draws a finite number of items on a stack. Swiped items are moved to the end of the list,
 * so the stack can be cycled through indefinitely.
 */
object InfiniteStack {
    const val DefaultMaxRotationDegrees = 30
    val DefaultPeekHeight = 10.dp
    const val DefaultScaleMultiplier = 0.05f
    const val DefaultItemAnimationDuration = 400
    const val DefaultItemAnimationDelay = 100
    const val DefaultVisibleCount = 3

    @Composable
    private fun InfiniteStackLayout(
        itemPeekHeight: Dp,
        modifier: Modifier,
        content: @Composable () -> Unit,
    ) {
        val measurePolicy =
            MeasurePolicy { measurables, constraints ->
                val placeables =
                    measurables.map {
                        it.measure(constraints)
                    }
                val peekHeightPx = itemPeekHeight.toPx()
                // An empty list gives 0 here, and the height below is 0 too.
                val maxHeight = placeables.maxOfOrNull { it.height } ?: 0
                val firstItemHeight = maxHeight
                // For example, 3 items with 30 px peek and a tallest item of 400 px give 30 * 2 +
                // 400 = 460 px.
                val height =
                    if (placeables.isEmpty()) {
                        0
                    } else {
                        (peekHeightPx * (placeables.size - 1) + firstItemHeight).roundToInt()
                    }
                layout(constraints.maxWidth, height) {
                    // Reversed so the first item is placed last and drawn on top. Every item sits
                    // at the same y, and the stacking offset comes from the per-item translationY.
                    placeables.reversed().forEach { measurable ->
                        measurable.placeRelative(
                            x = 0,
                            y = height - maxHeight,
                        )
                    }
                }
            }
        Layout(
            content = content,
            modifier = modifier,
            measurePolicy = measurePolicy,
        )
    }

    /**
     * @param items - List of items to display.
     * @param modifier - Modifier to be applied to the layout.
     * @param displayCount - Number of items to display at a time.
     * @param itemPeekHeight - The height of the item peek.
     * The offset between the each of the items will be this value.
     * @param maxRotationDegrees - The maximum rotation of the item after the swipe gesture has started.
     * Set to 0 for no rotation.
     * @param scaleMultiplier - The amount of each consecutive item to scale by.
     * If displayCount is 3 and scaleMultiplier is 0.05, then the second item will scale by 0.95 and the third by 0.9.
     * @param itemAnimationDuration - The duration of the animation of the item scale transition.
     * @param itemAnimationDelay - The delay of the animation of the item scale transition.
     * @param itemShouldBePartiallyVisibleOnSwipe - When true, a swipe counts once the item has moved
     * 75% of the way; when false, only once it is fully swiped away.
     * @param onSwiped - Called when the item is swiped.
     * @param itemUi - The UI of the item.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun <Item> invoke(
        items: List<Item>,
        modifier: Modifier = Modifier,
        displayCount: Int = DefaultVisibleCount,
        itemPeekHeight: Dp = DefaultPeekHeight,
        maxRotationDegrees: Int = DefaultMaxRotationDegrees,
        scaleMultiplier: Float = DefaultScaleMultiplier,
        itemAnimationDuration: Int = DefaultItemAnimationDuration,
        itemAnimationDelay: Int = DefaultItemAnimationDelay,
        itemShouldBePartiallyVisibleOnSwipe: Boolean = true,
        onSwiped: (Item) -> Unit = {},
        itemUi: @Composable (Item) -> Unit,
    ) {
        // Keyed on items, so a new list discards any rotation done so far.
        var finalItems by remember(items) { mutableStateOf(items.toList()) }
        // take never returns more than the list holds. A negative displayCount makes take throw.
        val displayItems = remember(finalItems) { finalItems.take(displayCount).toList() }

        BoxWithConstraints {
            val availableWidthPx = constraints.maxWidth.toFloat()
            // This is shared by all items and not keyed. It stays ReturningToStack after the first
            // swipe, so later entering items never start at Default.
            var enterState by remember { mutableStateOf(SwipeState.Default) }
            InfiniteStackLayout(itemPeekHeight, modifier) {
                displayItems.forEachIndexed { index, item ->
                    key(item) {
                        val isRtl =
                            LocalLayoutDirection.current == LayoutDirection.Rtl
                        val peekHeightInPx = with(LocalDensity.current) { itemPeekHeight.toPx() }
                        // Keyed by item, so swipe progress survives index changes and is dropped
                        // only when the item leaves the displayed set.
                        val swipeState = remember(item) {
                            SwipeableState(
                                initialValue = enterState,
                                animationSpec = SwipeableDefaults.AnimationSpec,
                                confirmStateChange = {
                                    finalItems.size > 1
                                },
                            )
                        }
                        // Set once a swipe has been counted, until the item settles back at rest.
                        var swipeCounted by remember(item) { mutableStateOf(false) }
                        // For example, index 2 with multiplier 0.05 targets 0.9 and starts after 2
                        // * 100 = 200 ms.
                        val scale by
                            animateFloatAsState(
                                targetValue = 1f - (index * scaleMultiplier),
                                animationSpec = tween(itemAnimationDuration, delayMillis = index * itemAnimationDelay),
                                label = "",
                            )

                        // This is applied negated, so deeper items rise by index * peek, into the
                        // space the layout adds above the first item.
                        val translationY by
                            animateFloatAsState(
                                targetValue = index * peekHeightInPx,
                                animationSpec = tween(itemAnimationDuration, delayMillis = index * itemAnimationDelay),
                                label = "",
                            )
                        // The key changes whenever the item's index changes, so after each
                        // rotation every item animates back to Default with a delay that grows
                        // with its depth. This covers the swiped item that stays in composition
                        // and items that enter at ReturningToStack.
                        LaunchedEffect(item.hashCode() + index) {
                            try {
                                swipeState.animateTo(
                                    targetValue = SwipeState.Default,
                                    anim = tween(itemAnimationDuration, delayMillis = index * itemAnimationDelay),
                                )
                            } finally {
                                swipeCounted = false
                            }
                        }
                        LaunchedEffect(swipeState.progress) {
                            val fractionToTriggerChange =
                                if (itemShouldBePartiallyVisibleOnSwipe) {
                                    0.75f
                                } else {
                                    1f
                                }
                            // Whether progress counts as a swipe depends on a fixed fraction of
                            // the way to the Swiped anchor, as well as the target state.
                            if (swipeState.progress.to ==
                                SwipeState.Swiped &&
                                swipeState.progress.fraction >= fractionToTriggerChange &&
                                !swipeCounted
                            ) {
                                swipeCounted = true
                                // This is set before the list changes, so any item newly composed
                                // by that change starts off-screen at the ReturningToStack anchor
                                // instead of at rest.
                                enterState = SwipeState.ReturningToStack
                                // `-` removes only the first element equal to item and `+` appends
                                // it, so the swiped item moves to the end while the others keep
                                // their order. With equal items, the earliest copy is the one that
                                // moves.
                                finalItems = finalItems - item + item
                                onSwiped(item)
                            }
                        }
                        // This stays 0 when rotation is off, so the Swiped anchor is then exactly
                        // the parent width.
                        var itemMaxOffset by remember(item) { mutableStateOf(0f) }
                        // The swiped anchor lies past the parent width by the item's extra diagonal length,
                        // so a rotated item is moved fully out of view.
                        val swipeableModifier =
                            Modifier.fillMaxWidth()
                                .onGloballyPositioned {
                                    if (maxRotationDegrees == 0) return@onGloballyPositioned
                                    // Calculate the diagonal distance from the top left or right corner to the card.
                                    // Set this as the maximum swipe offset.
                                    val width = it.size.width
                                    val height = it.size.height
                                    // This is the diagonal's excess over the width. For example, a
                                    // 300 by 400 px item gives sqrt(90000 + 160000) - 300 = 200 px
                                    // of extra travel.
                                    itemMaxOffset = (sqrt((width * width + height * height).toDouble()) - width).toFloat()
                                }
                                .graphicsLayer {
                                    // Get the swipe offset & parent width to calculate fraction.
                                    val swipeOffset = swipeState.offset.value
                                    // If swipe fraction is positive, the item will be rotated clockwise,
                                    // If negative, it will be counter-clockwise.
                                    val swipeFraction = (swipeOffset / availableWidthPx)
                                    // The fraction can exceed 1 past the parent width. For
                                    // example, offset 500 px on a 300 px parent with 30 degrees
                                    // gives 50 degrees.
                                    rotationZ = maxRotationDegrees * swipeFraction
                                    translationX = swipeOffset
                                    // Offsets each item upwards by its peek height.
                                    this.translationY = -translationY
                                    scaleX = scale
                                    scaleY = scale
                                    // To keep the item aligned to the top of the parent
                                    transformOrigin = TransformOrigin(0.5f, 0f)
                                }
                                .swipeable(
                                    state = swipeState,
                                    anchors =
                                        mapOf(
                                            0f to
                                                SwipeState.Default,
                                            availableWidthPx + itemMaxOffset to
                                                SwipeState.Swiped,
                                            availableWidthPx + itemMaxOffset +
                                                1 to
                                                SwipeState.ReturningToStack,
                                        ),
                                    orientation = Orientation.Horizontal,
                                    reverseDirection = isRtl,
                                    // TODO - read from composition local
                                    thresholds =
                                        { _, _ ->
                                            FractionalThreshold(0.5f)
                                        },
                                )

                        Box(
                            modifier = swipeableModifier,
                            contentAlignment = Alignment.TopStart,
                        ) {
                            itemUi(item)
                        }
                    }
                }
            }
        }
    }

    /**
     * ReturningToStack is an anchor 1 px beyond Swiped. The +1 keeps it a distinct key in the
     * anchors map, since an equal key would replace the Swiped entry.
     */
    internal enum class SwipeState {
        ReturningToStack,
        Default,
        Swiped
    }
}
