/*
 * No-argument callback that forwards each call to TransferMoneyViewModel.onFromClicked.
 */
package me.greenlight.movemoney.v3.transfer

private class FromClickedAction(
    private val receiver: TransferMoneyViewModel
) : () -> Unit {
    override fun invoke(): Unit = receiver.onFromClicked()
}
