/*
 * No-argument callback that forwards each call to TransferMoneyViewModel.onNoteClicked.
 */
package me.greenlight.movemoney.v3.transfer

private class NoteClickedAction(
    private val receiver: TransferMoneyViewModel
) : () -> Unit {
    override fun invoke(): Unit = receiver.onNoteClicked()
}
