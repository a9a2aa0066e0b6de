/*
 * Supplies the navigation transitions for move-money destinations. Going forward, the new screen
 * slides in from the right while the old one slides half a width left. Going back plays the mirror
 * image. Every slide runs with a fade over the same 400 ms FastOutSlowIn tween.
 */
package me.greenlight.movemoney.animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle
import kotlin.math.roundToInt

@OptIn(ExperimentalAnimationApi::class)
internal object MoveMoneyScreenAnimation : DestinationStyle.Animated {
    private const val duration = 400
    private val easing = FastOutSlowInEasing

    /**
     * The lambda gets the full width, so at 1080 px the screen starts 810 px to the right and
     * slides to 0 while fading in.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition =
        slideInHorizontally(tween(duration, easing = easing)) { (it * 0.75f).roundToInt() }
            .plus(fadeIn(tween(duration, easing = easing)))

    /**
     * At 1080 px the outgoing screen ends at -540 px, so it trails the incoming one rather than
     * moving at its speed.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition =
        slideOutHorizontally(tween(duration, easing = easing)) { -it / 2 }
            .plus(fadeOut(tween(duration, easing = easing)))

    /**
     * Reverses the forward exit: on back, the revealed screen comes back from half a width on the
     * left.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition =
        slideInHorizontally(tween(duration, easing = easing)) { -it / 2 }
            .plus(fadeIn(tween(duration, easing = easing)))

    /**
     * Reverses the forward enter: the popped screen leaves toward the right by three quarters of
     * its width.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition =
        slideOutHorizontally(tween(duration, easing = easing)) { (it * 0.75f).roundToInt() }
            .plus(fadeOut(tween(duration, easing = easing)))
}
