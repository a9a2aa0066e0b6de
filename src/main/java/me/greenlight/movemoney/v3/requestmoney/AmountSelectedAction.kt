/*
 * Binds a RequestMoneyViewModel as a one-argument callback that hands each SelectableAmount it
 * receives to the view model's onAmountSelected, so amount-grid code can take a plain function.
 */
package me.greenlight.movemoney.v3.requestmoney

import kotlin.jvm.internal.FunctionReferenceImpl
import me.greenlight.movemoney.ui.amountgrid.SelectableAmount

private class AmountSelectedAction(
  viewModel: RequestMoneyViewModel,
) : FunctionReferenceImpl(
    1,
    viewModel,
    RequestMoneyViewModel::class.java,
    "onAmountSelected",
    "onAmountSelected(Lme/greenlight/movemoney/ui/amountgrid/SelectableAmount;)V",
    0,
  ),
  Function1<SelectableAmount, Unit> {
  override fun invoke(p1: SelectableAmount) {
    // The receiver is the view model passed to the constructor, which is why this cast holds.
    val viewModel = receiver as RequestMoneyViewModel
    viewModel.onAmountSelected(p1)
  }
}
