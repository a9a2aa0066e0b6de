/*
 * Supplies the animation spec for a size change: for any pair of start and end sizes it returns a
 * tween of the configured duration, with no delay and the configured easing.
 */
package me.greenlight.movemoney.v2.withdraw

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntSize

/**
 * The amount [Scaffold] will animate its size with any children.
 */
internal class AmountScaffoldTransitionSpecLambda(
  private val animationDurationMillis: Int,
  private val animationEasing: Easing,
) : Function2<IntSize, IntSize, FiniteAnimationSpec<IntSize>> {
  override fun invoke(p1: IntSize, p2: IntSize): FiniteAnimationSpec<IntSize> {
    return tween(animationDurationMillis, 0, animationEasing)
  }
}
