/*
 * Callable back action that forwards to the dispatcher and does nothing when the dispatcher is
 * null.
 */
package me.greenlight.movemoney.v2.addmoney

import androidx.activity.OnBackPressedDispatcher

internal class AddMoneyBackPressAction(
    private val backDispatcher: OnBackPressedDispatcher?,
) : () -> Unit {
    override fun invoke() {
        backDispatcher?.onBackPressed()
    }
}
