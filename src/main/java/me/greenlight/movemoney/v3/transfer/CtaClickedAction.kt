/*
 * No-argument callback that forwards each call to TransferMoneyViewModel.onCtaClicked.
 */
package me.greenlight.movemoney.v3.transfer

private class CtaClickedAction(
    private val receiver: TransferMoneyViewModel
) : () -> Unit {
    override fun invoke(): Unit = receiver.onCtaClicked()
}
