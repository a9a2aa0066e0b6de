/*
 * Callback that asks the send-money view model to dismiss its bottom sheet.
 */
package me.greenlight.movemoney.v2.sendmoney

private class SendMoneyDismissBottomSheet(
    private val viewModel: SendMoneyViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.dismissBottomSheet()
    }
}
