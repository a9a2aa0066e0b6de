/*
 * No-argument callback that forwards each call to TransferMoneyViewModel.dismissDialog.
 */
package me.greenlight.movemoney.v3.transfer

private class DismissDialogAction(
    private val receiver: TransferMoneyViewModel
) : () -> Unit {
    override fun invoke(): Unit = receiver.dismissDialog()
}
