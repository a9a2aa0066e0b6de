/*
 * Adapts SendMoneyViewModel.onAmountSelected into a function value that forwards each selected
 * amount unchanged.
 */
package me.greenlight.movemoney.v2.sendmoney

import me.greenlight.movemoney.ui.amountgrid.SelectableAmount

internal class AmountSelectedReference(
    private val viewModel: SendMoneyViewModel
) : (SelectableAmount) -> Unit {
    override fun invoke(p1: SelectableAmount) {
        viewModel.onAmountSelected(p1)
    }

}
