/*
 * No-argument callback that forwards each call to TransferMoneyViewModel.onPictureClicked.
 */
package me.greenlight.movemoney.v3.transfer

private class PictureClickedAction(
    private val receiver: TransferMoneyViewModel
) : () -> Unit {
    override fun invoke(): Unit = receiver.onPictureClicked()
}
