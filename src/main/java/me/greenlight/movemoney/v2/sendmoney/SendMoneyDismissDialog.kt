/*
 * Callback that asks the send-money view model to dismiss its dialog.
 */
package me.greenlight.movemoney.v2.sendmoney

private class SendMoneyDismissDialog(
    private val viewModel: SendMoneyViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.dismissDialog()
    }
}
