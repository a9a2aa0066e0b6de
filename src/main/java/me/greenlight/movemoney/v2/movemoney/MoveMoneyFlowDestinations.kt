/*
 * Registers the move-money screen with the nav host's manual composable calls. It implements the
 * builder function type, so an instance can be passed directly as the builder lambda. invoke only
 * delegates to registerDestination.
 */
package me.greenlight.movemoney.v2.movemoney

import com.ramcosta.composedestinations.manualcomposablecalls.ManualComposableCallsBuilder
import com.ramcosta.composedestinations.manualcomposablecalls.composable

import me.greenlight.movemoney.destinations.MoveMoneyScreenDestination

internal class MoveMoneyFlowDestinations(
  private val content: MoveMoneyFlowContent
) :
    Function1<ManualComposableCallsBuilder, Unit> {
  override fun invoke(builder: ManualComposableCallsBuilder) {
    registerDestination(builder)
  }

  fun registerDestination(builder: ManualComposableCallsBuilder) {
    builder.composable<MoveMoneyScreenDestination.NavArgs>(
      MoveMoneyScreenDestination) {
      content.composeMoveMoneyScreen(this)
    }
  }
}
