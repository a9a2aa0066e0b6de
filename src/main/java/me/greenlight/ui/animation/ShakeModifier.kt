/*
 * Provides a modifier that jiggles a composable sideways. Whenever the controller's trigger flips,
 * the target offset switches between 0.1 and -0.1, and the keyframe spec drives translationX
 * through alternating ±8 px offsets over 350 ms before settling on the new target. The preview
 * wires a click to the controller.
 */
package me.greenlight.ui.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.ui.token.GLUiTheme

@Preview
@Composable
fun ShakeModifierPreview() = GLUiTheme {
    val controller = rememberShakeController()
    Text(
        "Shake me",
        modifier = Modifier
            .background(MaterialTheme.colors.surface, RoundedCornerShape(8.dp))
            .shake(controller)
            .clickable { controller.shake() }
    )
}

/**
 * remember keeps one controller per call site across recompositions, so the modifier and the click
 * handler share the same instance.
 */
@Composable
fun rememberShakeController(): ShakeController = remember { ShakeController() }

fun Modifier.shake(controller: ShakeController): Modifier = composed(
    inspectorInfo = debugInspectorInfo { name = "shake" }
) {
    // The two targets differ only so that each change of trigger restarts the animation; the tiny
    // ±0.1 px is where the keyframes come to rest.
    val distance by animateFloatAsState(
        targetValue = if (controller.trigger) 0.1f else -0.1f,
        animationSpec = shakeTextKeyframes,
        label = "Shake animation"
    )
    // Moving the content in the graphics layer shifts drawing only, so layout and the touch area
    // stay put.
    graphicsLayer { translationX = distance }
}

private val shakeTextKeyframes: AnimationSpec<Float> = keyframes {
    // Keyframe times use integer math: 350 / 6 = 58, giving 58, 116, 174, 232, 290 and 348 ms, so
    // the last ±8 keyframe lands 2 ms before the end value at 350 ms.
    durationMillis = 350

    val easeIn = FastOutLinearInEasing

    -8f at durationMillis / 6 * 1 with easeIn
    8f at durationMillis / 6 * 2 with easeIn
    -8f at durationMillis / 6 * 3 with easeIn
    8f at durationMillis / 6 * 4 with easeIn
    -8f at durationMillis / 6 * 5 with easeIn
    8f at durationMillis / 6 * 6 with easeIn
}
