/*
 * Back-navigation callback that forwards each call to the held dispatcher and does nothing when
 * the dispatcher is null.
 */
package me.greenlight.movemoney.v2.sendmoney

import androidx.activity.OnBackPressedDispatcher

private class SendMoneyBackPress(
    private val backDispatcher: OnBackPressedDispatcher?,
) : () -> Unit {
    override fun invoke() {
        backDispatcher?.onBackPressed()
    }
}
