/*
 * Paints an animated shimmer background on any element as a loading effect. The shimmer modifier
 * keeps the element's measured size in state, and onGloballyPositioned updates that size after
 * layout. An infinite transition moves a gradient's horizontal start from past the left edge to
 * past the right edge, then restarts. The default colors come from the theme's surface colors.
 */
@file:JvmName("ShimmerKt")

package me.greenlight.ui.element

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import me.greenlight.ui.token.GLUiTheme

/**
 * The sweep starts and ends a set number of widths outside the element. For a width of 200 the
 * offset runs from -300 to 300, so the band fully enters and leaves the view.
 */
private const val OffsetMultiplier = 1.5f

/**
 * Draws a linear gradient that sweeps repeatedly across the element's measured width.
 */
@Composable
fun Modifier.shimmer(
    shimmerColors: List<Color> = defaultShimmerColors(),
    shimmerDurationMs: Int = 2000,
): Modifier = composed {
    // Size starts at zero, so the offsets and gradient are zero-length until layout reports real
    // bounds.
    var size by remember { mutableStateOf(IntSize.Zero) }
    val transition = rememberInfiniteTransition()
    val startOffsetX by transition.animateFloat(
        initialValue = -OffsetMultiplier * size.width,
        targetValue = OffsetMultiplier * size.width,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = shimmerDurationMs, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Restart,
        )
    )
    // The gradient spans one element width horizontally and the full height vertically, so the
    // band runs diagonally.
    background(
        brush = Brush.linearGradient(
            colors = shimmerColors,
            start = Offset(startOffsetX, 0f),
            end = Offset(startOffsetX + size.width.toFloat(), size.height.toFloat()),
        )
    ).onGloballyPositioned {
        // Writing the measured size back into state causes recomposition with the real width and
        // height.
        size = it.size
    }
}

@Composable
private fun defaultShimmerColors(): List<Color> {
    val shimmerBase = GLUiTheme.colors.secondarySurface
    val shimmerHighlight = GLUiTheme.colors.primarySurface
    // Keyed on both colors, the list is rebuilt only when the theme colors change. The base,
    // highlight, base order puts the bright band in the middle of the gradient.
    return remember(shimmerBase, shimmerHighlight) {
        listOf(
            shimmerBase,
            shimmerHighlight,
            shimmerBase
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ShimmerPreview() {
    GLUiTheme {
        Box(
            modifier = Modifier
                .size(240.dp, 480.dp)
                .shimmer()
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun CircularShimmer() {
    GLUiTheme {
        // The shimmer is applied after the size, so the gradient sweep covers the full 96dp box.
        CircularProgressIndicator(Modifier.size(96.dp).shimmer())
    }
}
