/*
 * Callback that opens a clicked URL string, handing the toaster and tag "TransferMoneyScreen" to
 * openUrlOrShowErrorToast.
 */
package me.greenlight.movemoney.v3.transfer

import android.content.Context
import me.greenlight.movemoney.util.openUrlOrShowErrorToast
import me.greenlight.platform.foundation.Toaster

private class UrlClickAction(
    private val context: Context,
    private val toaster: Toaster
) : (String) -> Unit {
    override fun invoke(url: String) =
        context.openUrlOrShowErrorToast(url, toaster, "TransferMoneyScreen")
}
