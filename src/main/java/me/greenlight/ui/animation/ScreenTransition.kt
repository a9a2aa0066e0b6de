/*
 * Defines shared enter and exit animations for navigation, grouped into forward (Enter, Exit) and
 * back (PopEnter, PopExit) sets. Each piece uses the same 400 ms FastOutSlowIn tween. Regular
 * screens slide horizontally and full-screen dialogs slide vertically, and slides are paired with
 * a fade so that motion and opacity finish together.
 */
package me.greenlight.ui.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import kotlin.math.roundToInt

object ScreenTransition {
    private const val DURATION = 400

    private val easing = FastOutSlowInEasing

    object Enter {
        /**
         * A new screen starts three quarters of its width to the right and slides in while fading.
         * For a screen 1080 px wide, the initial offset is 810 px.
         */
        val default = slideInHorizontally(
            animationSpec = tween(DURATION, easing = easing),
            initialOffsetX = { (it * OFF_SET_VALUE).roundToInt() }
        ) + fadeIn(animationSpec = tween(DURATION, easing = easing))

        val fullScreenDialog = slideInVertically(
            animationSpec = tween(DURATION, easing = easing),
            initialOffsetY = { (it * OFF_SET_VALUE).roundToInt() }
        ) + fadeIn(animationSpec = tween(DURATION, easing = easing))
    }

    object PopEnter {
        /**
         * A returning screen comes back from the left, starting at minus half its width. For a
         * screen 1080 px wide, it starts at -540 px.
         */
        val default = slideInHorizontally(
            animationSpec = tween(DURATION, easing = easing),
            initialOffsetX = { -it / 2 }
        ) + fadeIn(animationSpec = tween(DURATION, easing = easing))

        /**
         * Fade only, so the screen appears in place without sliding.
         */
        val fromFullScreenDialog =
            fadeIn(animationSpec = tween(DURATION, easing = easing))

        val fullScreenDialog = slideInVertically(
            animationSpec = tween(DURATION, easing = easing),
            initialOffsetY = { -it / 2 }
        ) + fadeIn(animationSpec = tween(DURATION, easing = easing))
    }

    object Exit {
        /**
         * The outgoing screen moves left by half its width, which matches the offset that
         * PopEnter.default starts from.
         */
        val default = slideOutHorizontally(
            animationSpec = tween(DURATION, easing = easing),
            targetOffsetX = { -it / 2 }
        ) + fadeOut(animationSpec = tween(DURATION, easing = easing))

        val fullScreenDialog = slideOutVertically(
            animationSpec = tween(DURATION, easing = easing),
            targetOffsetY = { -it / 2 }
        ) + fadeOut(
            animationSpec = tween(DURATION, easing = easing),
        )

        val fromFullScreenDialog = fadeOut(animationSpec = tween(DURATION, easing = easing))
    }

    object PopExit {
        /**
         * A dismissed screen slides right to three quarters of its width, the reverse of
         * Enter.default.
         */
        val default = slideOutHorizontally(
            animationSpec = tween(DURATION, easing = easing),
            targetOffsetX = { (it * OFF_SET_VALUE).roundToInt() }
        ) + fadeOut(animationSpec = tween(DURATION, easing = easing))

        val fullScreenDialog = slideOutVertically(
            animationSpec = tween(DURATION, easing = easing),
            targetOffsetY = { (it * OFF_SET_VALUE).roundToInt() }
        ) + fadeOut(animationSpec = tween(DURATION, easing = easing))
    }

    /**
     * The fraction of the full width or height used by the larger slides. The offset lambdas round
     * the result to whole pixels.
     */
    private const val OFF_SET_VALUE = .75f
}
