/*
 * Function object that forwards each selected SelectableAmount unchanged to
 * TransferMoneyViewModel.onAmountClicked, usable wherever a (SelectableAmount) -> Unit callback is
 * expected.
 */
package me.greenlight.movemoney.v3.transfer

import me.greenlight.movemoney.ui.amountgrid.SelectableAmount

private class AmountClickedAction(
    private val receiver: TransferMoneyViewModel
) : (SelectableAmount) -> Unit {
    override fun invoke(amount: SelectableAmount) = receiver.onAmountClicked(amount)
}
