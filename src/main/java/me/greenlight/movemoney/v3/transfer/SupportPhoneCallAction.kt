/*
 * Dials the support number read from string resources, tagged "TransferMoneyScreen" and passing
 * the toaster to dialPhoneNumber.
 */
package me.greenlight.movemoney.v3.transfer

import android.content.Context
import me.greenlight.movemoney.R
import me.greenlight.movemoney.util.dialPhoneNumber
import me.greenlight.platform.foundation.Toaster

private class SupportPhoneCallAction(
    private val context: Context,
    private val toaster: Toaster
) : () -> Unit {
    /**
     * The string resource is read again on every invocation, so it follows the context's current
     * configuration.
     */
    override fun invoke() = context.dialPhoneNumber(
        tag = "TransferMoneyScreen",
        number = context.getString(R.string.transfer_money_connectivity_error_support_phone_number),
        toaster = toaster
    )
}
