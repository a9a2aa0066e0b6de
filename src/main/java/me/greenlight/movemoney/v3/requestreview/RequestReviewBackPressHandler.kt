/*
 * Sends a back action to the dispatcher; if the dispatcher is null, invoking it does nothing.
 */
package me.greenlight.movemoney.v3.requestreview

import androidx.activity.OnBackPressedDispatcher

internal class RequestReviewBackPressHandler(
    private val backDispatcher: OnBackPressedDispatcher?,
) : () -> Unit {
    override fun invoke() {
        backDispatcher?.onBackPressed()
    }
}
