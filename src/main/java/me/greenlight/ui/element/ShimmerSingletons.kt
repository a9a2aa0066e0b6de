package me.greenlight.ui.element

import androidx.compose.runtime.Composable

/**
 * Pre-allocated composable lambdas that draw shimmering placeholders.
 */
internal object ShimmerSingletons {
    /**
     * A padded 64dp circle with a shimmer.
     */
    @JvmField
    val lambda1: @Composable () -> Unit =
        ShimmerLambda1.instance

    /**
     * A full-width rounded rectangle with a 3:1 aspect ratio and a shimmer.
     */
    @JvmField
    val lambda2: @Composable () -> Unit =
        ShimmerLambda2.instance
}
