/*
 * Callback that passes the given string unchanged to the view model's onConfirmInstantFund.
 */
package me.greenlight.movemoney.v2.sendmoney

private class SendMoneyConfirmInstantFund(
    private val viewModel: SendMoneyViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.onConfirmInstantFund(value)
    }
}
