/*
 * Progress indicators for the Element.Progress namespace: a determinate circular ring, an
 * indeterminate spinner and a horizontal bar. The circular variants pass their colors, stroke and
 * cap to Material's CircularProgressIndicator. The horizontal bar draws on a Canvas: first a
 * full-width background line, then a foreground line over it, both through one helper that turns
 * start and end fractions into x positions and mirrors them for right-to-left layouts. Previews
 * show each variant inside GLUiTheme.
 */
package me.greenlight.ui.element

import androidx.annotation.FloatRange
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import me.greenlight.ui.token.GLUiTheme

/**
 * Used as minimums through defaultMinSize, so a bar given no size is 240 by 4 dp, while a larger
 * modifier size still wins.
 */
private val HorizontalProgressWidth = 240.dp
private val HorizontalProgressHeight = 4.dp
private val IndeterminateProgressWidth = 4.dp

@Composable
fun Element.Progress.Circular(
    @FloatRange(from = 0.0, to = 1.0) progress: Float,
    size: Dp,
    modifier: Modifier = Modifier,
    progressColor: Color = GLUiTheme.colors.primaryVariant,
    backgroundColor: Color = GLUiTheme.colors.line,
    strokeWidth: Dp = size / 5,
    reverseAngle: Boolean = false,
    strokeCap: StrokeCap = StrokeCap.Round,
) {
    // With the default stroke, a size of 100.dp gives a 20.dp ring. Scaling x by -1 mirrors the
    // drawing horizontally when reverseAngle is set, so the arc grows the other way round.
    CircularProgressIndicator(
        progress = progress,
        color = progressColor,
        strokeWidth = strokeWidth,
        backgroundColor = backgroundColor,
        strokeCap = strokeCap,
        modifier = modifier
            .size(size)
            .scale(if (reverseAngle) -1f else 1f, 1f)
    )
}

@Composable
fun Element.Progress.Horizontal(
    @FloatRange(from = 0.0, to = 1.0) progress: Float,
    modifier: Modifier = Modifier,
    progressColor: Color = GLUiTheme.colors.tertiary,
    backgroundColor: Color = GLUiTheme.colors.tertiary.copy(alpha = 0.15f),
) {
    val progressLineColor = progressColor

    Canvas(
        modifier
            .progressSemantics(progress)
            .defaultMinSize(
                minWidth = HorizontalProgressWidth,
                minHeight = HorizontalProgressHeight
            )
    ) {
        // The stroke is as thick as the canvas is tall, so the round-capped line fills the bar's
        // height.
        val strokeWidth = size.height
        drawHorizontalProgressBackground(backgroundColor, strokeWidth)
        // Below 0.01 only the background shows. A value above 1 is clamped to a full bar.
        if (progress >= 0.01f) {
            drawHorizontalProgress(
                startFraction = 0f,
                endFraction = progress.coerceIn(0f, 1f),
                color = progressLineColor,
                strokeWidth = strokeWidth
            )
        }
    }
}

@Composable
fun Element.Progress.Circular.Infinite(
    modifier: Modifier = Modifier,
    color: Color = GLUiTheme.colors.primaryVariant,
    strokeWidth: Dp = IndeterminateProgressWidth,
    backgroundColor: Color = Color.Transparent,
    strokeCap: StrokeCap = StrokeCap.Round,
) {
    // No progress value is passed, which selects Material's indeterminate animation.
    CircularProgressIndicator(
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth,
        backgroundColor = backgroundColor,
        strokeCap = strokeCap,
    )
}

@Composable
@Preview
fun ProgressCircularPreview() {
    GLUiTheme {
        Element.Progress.Circular(
            progress = 0.6f,
            size = 100.dp,
        )
    }
}

@Composable
@Preview
fun ProgressCircularReversedPreview() {
    GLUiTheme {
        Element.Progress.Circular(
            progress = 0.6f,
            size = 100.dp,
            reverseAngle = true,
        )
    }
}

@Composable
@Preview
fun ProgressHorizontalPreview() {
    GLUiTheme {
        Element.Progress.Horizontal(
            progress = 0.6f,
        )
    }
}

@Composable
@Preview
fun ProgressCircularInfinitePreview() {
    GLUiTheme {
        Element.Progress.Circular.Infinite()
    }
}

private fun DrawScope.drawHorizontalProgress(
    startFraction: Float,
    endFraction: Float,
    color: Color,
    strokeWidth: Float,
) {
    val width = size.width
    val height = size.height
    val strokeRadius = strokeWidth / 2

    val yOffset = height / 2

    val isLtr = layoutDirection == LayoutDirection.Ltr
    // Each end is pulled in by half the stroke so the round caps stay inside the canvas. For width
    // 240, stroke 4 and fractions 0 to 0.6, LTR draws from 2 to 142. RTL mirrors this to 98 to
    // 238.
    val barStart = (if (isLtr) startFraction else 1f - endFraction) * width + strokeRadius
    val barEnd = (if (isLtr) endFraction else 1f - startFraction) * width - strokeRadius

    // coerceIn keeps both points inside the canvas when the inset pushes an end past the edge.
    drawLine(
        color,
        Offset(barStart.coerceIn(0f, width), yOffset),
        Offset(barEnd.coerceIn(0f, width), yOffset),
        strokeWidth,
        StrokeCap.Round
    )
}

private fun DrawScope.drawHorizontalProgressBackground(color: Color, strokeWidth: Float) {
    // The background is the same line drawn over the whole 0 to 1 span.
    drawHorizontalProgress(0f, 1f, color, strokeWidth)
}
