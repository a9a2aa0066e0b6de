/*
 * Callback that reports a confirmation of the minimum load limit to the send-money view model.
 */
package me.greenlight.movemoney.v2.sendmoney

private class SendMoneyOnConfirmMinimumLoadLimit(
    private val viewModel: SendMoneyViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onConfirmMinimumLoadLimit()
    }
}
