/*
 * Callback object that starts a transaction through the view model.
 */
package me.greenlight.movemoney.v2.movemoney

internal class MoveMoneyScreenInitiateTransaction(
    private val receiver: MoveMoneyViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.initiateTransaction()
    }
}
