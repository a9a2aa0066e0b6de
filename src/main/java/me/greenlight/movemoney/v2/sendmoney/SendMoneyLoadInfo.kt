/*
 * Callback that calls the view model's loadInfo each time it is invoked.
 */
package me.greenlight.movemoney.v2.sendmoney

private class SendMoneyLoadInfo(
    private val viewModel: SendMoneyViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadInfo()
    }
}
