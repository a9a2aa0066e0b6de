/*
 * Adds a glimmer highlight: the modifier draws its content, then paints a slanted gradient band
 * that sweeps left to right and repeats forever. The band's x position comes from an infinite
 * float animation whose end point depends on the element width. onGloballyPositioned writes that
 * width into remembered state after layout, and before that the size is zero. Glimmer holds the
 * default values, and a private preview renders a test button through another singleton lambda.
 */
package me.greenlight.ui.element

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.tan
import me.greenlight.ui.token.GLUiTheme

object Glimmer {
    /**
     * Delay and duration are in milliseconds and the angle is in degrees; the glimmer parameters
     * repeat these values as literals.
     */
    internal const val DEFAULT_DELAY = 3_000
    internal const val DEFAULT_DURATION = 2_000
    internal const val DEFAULT_ROTATION_ANGLE = 20F
    val DEFAULT_COLORS = listOf(Color.Transparent, Color.White, Color.Transparent)
    val DEFAULT_GRADIENT_WIDTH = 10.dp
}

@Preview(showBackground = true)
@Composable
private fun PreviewTertiarySmallAnimated() {
    GLUiTheme {
        TestButton()
    }
}

@Composable
private fun TestButton() {
    ComposableSingletonsGlimmerKt1.lambdaInstance()
}

fun Modifier.glimmer(
    gradientColor: List<Color> = Glimmer.DEFAULT_COLORS,
    durationMs: Int = 2000,
    delayMs: Int = 3000,
    rotationAngle: Float = 20f,
    gradientWidth: Dp = Glimmer.DEFAULT_GRADIENT_WIDTH
) = composed {
    var size by remember { mutableStateOf(IntSize.Zero) }
    val density = LocalDensity.current
    val gradientWidthPx = with(density) {
        gradientWidth.toPx()
    }

    // Degrees to radians for cos and tan, e.g. 20 × π / 180 ≈ 0.349 rad.
    val rotationAngleRad = rotationAngle * PI.toFloat() / 180F

    val transition = rememberInfiniteTransition()
    // Runs from one band width left of the element to one band width past its right edge, so the
    // band starts and ends fully outside the content; e.g. width 300px and band 30px animate from
    // −30 to 330. Each cycle waits delayMs, moves linearly over durationMs, then restarts.
    val animatedOffsetX = transition.animateFloat(
        initialValue = -gradientWidthPx,
        targetValue = size.width + gradientWidthPx,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMs,
                delayMillis = delayMs,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
    )

    val brush = Brush.horizontalGradient(
        colors = gradientColor
    )

    return@composed Modifier
        .drawWithContent {
            drawContent()
            val animationProgressRad = rotationAngleRad
            // size here is the IntSize captured in state, not the DrawScope size, because the
            // local variable takes precedence.
            val heightActual = size.height.toFloat()

            // With offset 100 at 20°, topGap ≈ 94 and topOffset ≈ −34.2, which places the band's
            // corner in the frame rotated about the origin.
            val topGap = animatedOffsetX.value * cos(animationProgressRad)
            val topOffset = -topGap * tan(animationProgressRad)

            // Widens the band by 1/cos of the angle; e.g. 30px at 20° gives a rect about 31.9px
            // wide, since the width below is bottomGap − topGap.
            val bottomGap = gradientWidthPx / cos(animationProgressRad) + topGap
            val sizeActual = this.drawContext.size
            // Saving before the rotation limits it to the band, and the restore below undoes it
            // before any later drawing.
            drawContext.canvas.save() // Save the initial state of not-modified canvas
            drawContext.transform.rotate(
                degrees = rotationAngle,
                pivot = Offset(0F, 0F)
            )
            drawRect(
                brush = brush,
                topLeft = Offset(
                    x = topGap,
                    y = topOffset
                ),
                size = Size(
                    width = bottomGap - topGap,
                    height = heightActual + topOffset - topOffset
                )
            )
            drawContext.canvas.restore() // restore the canvas to the initial state we saved
            // Writes back the size captured before the transform.
            drawContext.size = sizeActual
        }
        .onGloballyPositioned {
            // Writing the laid-out size to state triggers recomposition with the real width, which
            // updates the animation target and the drawn height.
            size = it.size
        }
}
