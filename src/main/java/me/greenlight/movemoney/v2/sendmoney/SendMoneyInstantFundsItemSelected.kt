/*
 * Selection callback that forwards the chosen instant-fund item, unchanged, to the view model's
 * onInstantFundsItemSelected handler.
 */
package me.greenlight.movemoney.v2.sendmoney

import me.greenlight.movemoney.ui.InstantFundItem

private class SendMoneyInstantFundsItemSelected(
    private val viewModel: SendMoneyViewModel,
) : (InstantFundItem) -> Unit {
    override fun invoke(it: InstantFundItem) {
        viewModel.onInstantFundsItemSelected(it)
    }
}
