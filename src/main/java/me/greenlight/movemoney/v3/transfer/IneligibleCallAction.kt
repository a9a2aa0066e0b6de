/*
 * Dials the highlighted phone number of an ineligible transfer state, tagged "TransferMoneyScreen"
 * and passing the toaster to dialPhoneNumber.
 */
package me.greenlight.movemoney.v3.transfer

import android.content.Context
import me.greenlight.movemoney.util.dialPhoneNumber
import me.greenlight.platform.foundation.Toaster

private class IneligibleCallAction(
    private val context: Context,
    private val target: TransferMoneyState,
    private val toaster: Toaster
) : () -> Unit {
    override fun invoke() {
        // Requires target to be TransferMoneyState.Ineligible; any other state makes the cast
        // throw ClassCastException.
        context.dialPhoneNumber(
            tag = "TransferMoneyScreen",
            number = (target as TransferMoneyState.Ineligible).highlightedPhoneNumber,
            toaster = toaster
        )
    }
}
