/*
 * Callback that forwards an add-instant-funds action to the send-money view model.
 */
package me.greenlight.movemoney.v2.sendmoney

private class SendMoneyOnAddInstantFunds(
    private val viewModel: SendMoneyViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onAddInstantFunds()
    }
}
