/*
 * Defines a 500 ms keyframe spec that swings a float between -8 and 8 and then settles at 0, for a
 * horizontal shake.
 */
package me.greenlight.movemoney.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.keyframes

val shakeTextKeyframes: AnimationSpec<Float> = keyframes {
    durationMillis = 500
    val easing = FastOutLinearInEasing
    -8f at durationMillis / 10 * 1 with easing
    8f at durationMillis / 10 * 2 with easing
    -8f at durationMillis / 10 * 3 with easing
    8f at durationMillis / 10 * 4 with easing
    -8f at durationMillis / 10 * 5 with easing
    8f at durationMillis / 10 * 6 with easing
    0f at durationMillis / 10 * 7 with easing
}
