/*
 * No-argument callback that passes the trailing nav bar item of a captured state to the view
 * model's onNavBarItemClicked.
 */
package me.greenlight.movemoney.v3.requestmoney

import kotlin.jvm.internal.Lambda
import me.greenlight.movemoney.v3.requestmoney.RequestMoneyViewModel.State
import me.greenlight.movemoney.v3.requestmoney.RequestMoneyViewModel.State.Data

private class NavBarItemClickAction(
  private val viewModel: RequestMoneyViewModel,
  private val target: State,
) : Lambda<Unit>(0),
  Function0<Unit> {
  override fun invoke() {
    // The cast throws ClassCastException unless target is a Data state, so build this only from
    // Data.
    viewModel.onNavBarItemClicked((target as Data).navBarTrailingItem)
  }
}
