/*
 * No-argument callback that forwards each call to TransferMoneyViewModel.onRefreshClicked.
 */
package me.greenlight.movemoney.v3.transfer

private class RefreshClickedAction(
    private val receiver: TransferMoneyViewModel
) : () -> Unit {
    override fun invoke(): Unit = receiver.onRefreshClicked()
}
