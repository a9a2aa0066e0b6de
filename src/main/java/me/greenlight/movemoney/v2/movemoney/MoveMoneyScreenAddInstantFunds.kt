/*
 * Callback object forwarding add-instant-funds events to MoveMoneyViewModel.onAddInstantFunds.
 */
package me.greenlight.movemoney.v2.movemoney

internal class MoveMoneyScreenAddInstantFunds(
    private val receiver: MoveMoneyViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.onAddInstantFunds()
    }
}
