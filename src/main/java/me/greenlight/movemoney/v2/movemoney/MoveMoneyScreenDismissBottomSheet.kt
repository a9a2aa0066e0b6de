/*
 * Callback object that asks the view model to dismiss its bottom sheet.
 */
package me.greenlight.movemoney.v2.movemoney

internal class MoveMoneyScreenDismissBottomSheet(
    private val receiver: MoveMoneyViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.dismissBottomSheet()
    }
}
