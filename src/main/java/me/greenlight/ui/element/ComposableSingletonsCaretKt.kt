/*
 * Keeps one composable lambda, created once on first access, so callers reuse it instead of
 * building a new one.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsCaretKt {
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1929519924, false, ComposableSingletonsCaretKt1.lambdaInstance) as Function2<Composer, Int, Unit>
}
