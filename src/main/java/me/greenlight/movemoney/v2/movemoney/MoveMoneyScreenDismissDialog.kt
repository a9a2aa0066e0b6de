/*
 * Callback object asking the view model to dismiss the dialog.
 */
package me.greenlight.movemoney.v2.movemoney

internal class MoveMoneyScreenDismissDialog(
    private val receiver: MoveMoneyViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.dismissDialog()
    }
}
