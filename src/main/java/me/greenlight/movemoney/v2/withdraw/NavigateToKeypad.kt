/*
 * Builds a no-argument callback that sends the flow to the keypad step through the supplied
 * navigate function.
 */
package me.greenlight.movemoney.v2.withdraw

private class NavigateToKeypad(
    private val navigate: (WithdrawScreen) -> Unit,
) : () -> Unit {
    override fun invoke(): Unit {
        navigate(WithdrawScreen.Keypad)
    }
}
