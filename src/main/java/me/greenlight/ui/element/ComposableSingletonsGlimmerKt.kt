/*
 * Holds one composable lambda, built on first access from ComposableSingletonsGlimmerKt1's block,
 * so the same instance is reused.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsGlimmerKt {
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1791727429, false, ComposableSingletonsGlimmerKt1.lambdaInstance) as Function2<Composer, Int, Unit>
}
