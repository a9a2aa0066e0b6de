/*
 * Adapts onInstantFundsItemSelected into a one-argument function value, passing each chosen
 * InstantFundItem to the bound view model.
 */
package me.greenlight.movemoney.v2.movemoney

import me.greenlight.movemoney.ui.InstantFundItem

internal class InstantFundsItemSelection(private val receiver: MoveMoneyViewModel) : Function1<InstantFundItem, Unit> {
    public override fun invoke(p1: InstantFundItem) {
        val tmp0 = this.receiver
        tmp0.onInstantFundsItemSelected(p1)
    }
}
