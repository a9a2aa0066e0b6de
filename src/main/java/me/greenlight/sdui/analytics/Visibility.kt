package me.greenlight.sdui.analytics

import androidx.annotation.FloatRange
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlin.math.min

/**
 * This is the lesser of the part past the left edge and the part before the right edge. For width
 * 100 at x=-30, it is 70/100=0.7. At x=950 on a 1000 screen, it is 50/100=0.5.
 */
@FloatRange(from = 0.0, to = 1.0)
private fun LayoutCoordinates.horizontallyVisibleFraction(screenWidth: Int): Float {
    val width = size.width.toFloat()
    val x = positionInRoot().x
    return min(
        ((x + width) / width).coerceIn(0.0f, 1.0f),
        ((screenWidth - x) / width).coerceIn(0.0f, 1.0f),
    )
}

/**
 * This works the same way as the horizontal case but against the top and bottom screen edges.
 */
@FloatRange(from = 0.0, to = 1.0)
private fun LayoutCoordinates.verticallyVisibleFraction(screenHeight: Int): Float {
    val height = size.height.toFloat()
    val y = positionInRoot().y
    return min(
        ((y + height) / height).coerceIn(0.0f, 1.0f),
        ((screenHeight - y) / height).coerceIn(0.0f, 1.0f),
    )
}

/**
 * Applies a modifier that tracks the visibility of the component and invokes
 * [onVisible] and [onNotVisible] with its visibility state.
 *
 * @param horizontalThreshold The fraction of horizontal visibility needed for the component to
 * be considered visible.
 * @param verticalThreshold The fraction of vertical visibility needed for the component to
 * be considered visible.
 * @param onVisible The callback that will be performed when the component is
 * sufficiently visible.
 * @param onNotVisible The callback that will be performed when the component is
 * not sufficiently visible.
 */
fun Modifier.onVisibilityChange(
    @FloatRange(from = 0.0, to = 1.0) horizontalThreshold: Float = 1.0f,
    @FloatRange(from = 0.0, to = 1.0) verticalThreshold: Float = 1.0f,
    onVisible: () -> Unit = {},
    onNotVisible: () -> Unit = {}
): Modifier = composed {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Screen dp sizes are converted to pixels to match the units of `positionInRoot`.
    val screenWidth = with(density) {
        configuration.screenWidthDp.toFloat().dp.roundToPx()
    }
    val screenHeight = with(density) {
        configuration.screenHeightDp.toFloat().dp.roundToPx()
    }
    // The keys rebuild the lambda when thresholds, callbacks or screen size change, so it never
    // uses stale values.
    val onPositioned: (LayoutCoordinates) -> Unit = remember(
        screenHeight,
        screenWidth,
        horizontalThreshold,
        verticalThreshold,
        onVisible,
        onNotVisible
    ) {
        { coordinates: LayoutCoordinates ->
            if (coordinates.isAttached) {
                val visibleVertically = coordinates.verticallyVisibleFraction(screenHeight)
                val visibleHorizontally = coordinates.horizontallyVisibleFraction(screenWidth)

                // This runs on every global positioning pass, not only on change. Callers must
                // tolerate repeated `onVisible` or `onNotVisible` calls.
                if (visibleHorizontally >= horizontalThreshold && visibleVertically >= verticalThreshold) {
                    onVisible()
                } else {
                    onNotVisible()
                }
            }
        }
    }
    onGloballyPositioned(onPositioned)
}
