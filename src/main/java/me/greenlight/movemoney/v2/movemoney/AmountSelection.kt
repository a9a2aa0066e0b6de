/*
 * Adapts MoveMoneyViewModel.onAmountSelected into a one-argument function value, forwarding each
 * SelectableAmount to the bound view model.
 */
package me.greenlight.movemoney.v2.movemoney

import me.greenlight.movemoney.ui.amountgrid.SelectableAmount

internal class AmountSelection(private val receiver: MoveMoneyViewModel) : Function1<SelectableAmount, Unit> {
    public override fun invoke(p1: SelectableAmount) {
        val tmp0 = this.receiver
        tmp0.onAmountSelected(p1)
    }
}
