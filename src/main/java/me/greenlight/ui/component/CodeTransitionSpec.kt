/*
 * Animates a change of the shown nullable code string. New content slides up into place while
 * fading in from transparent, and old content slides down half its height while fading out.
 */
package me.greenlight.ui.component

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with

@OptIn(ExperimentalAnimationApi::class)
internal object CodeTransitionSpec : (AnimatedContentTransitionScope<String?>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<String?>): ContentTransform {
        // Additive + binds tighter than infix with, so each side's slide and fade pair up first.
        return slideInVertically(initialOffsetY = CodeSlideInOffset) +
            fadeIn(initialAlpha = 0f) with
            slideOutVertically(targetOffsetY = CodeSlideOutOffset) + fadeOut(targetAlpha = 0f)
    }
}
