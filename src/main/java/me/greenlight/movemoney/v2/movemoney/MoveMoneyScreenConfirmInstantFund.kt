/*
 * Callback passing its string argument unchanged to the view model's instant-fund confirmation.
 */
package me.greenlight.movemoney.v2.movemoney

internal class MoveMoneyScreenConfirmInstantFund(
    private val receiver: MoveMoneyViewModel,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        receiver.onConfirmInstantFund(p1)
    }
}
