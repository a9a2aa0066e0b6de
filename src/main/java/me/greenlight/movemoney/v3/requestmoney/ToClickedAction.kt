/*
 * Binds a RequestMoneyViewModel as a no-argument callback that calls its onToClicked each time it
 * is invoked.
 */
package me.greenlight.movemoney.v3.requestmoney

import kotlin.jvm.internal.FunctionReferenceImpl

private class ToClickedAction(
  viewModel: RequestMoneyViewModel,
) : FunctionReferenceImpl(
    0,
    viewModel,
    RequestMoneyViewModel::class.java,
    "onToClicked",
    "onToClicked()V",
    0,
  ),
  Function0<Unit> {
  override fun invoke() {
    // The receiver is the view model bound in the constructor, so this cast holds.
    val viewModel = receiver as RequestMoneyViewModel
    viewModel.onToClicked()
  }
}
