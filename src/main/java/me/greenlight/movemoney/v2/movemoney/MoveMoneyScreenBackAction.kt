/*
 * Back callback that triggers the dispatcher's back handling, and does nothing when the dispatcher
 * is null.
 */
package me.greenlight.movemoney.v2.movemoney

import androidx.activity.OnBackPressedDispatcher

internal class MoveMoneyScreenBackAction(
    private val backDispatcher: OnBackPressedDispatcher?,
) : Function0<Unit> {
    override fun invoke() {
        backDispatcher?.onBackPressed()
    }
}
