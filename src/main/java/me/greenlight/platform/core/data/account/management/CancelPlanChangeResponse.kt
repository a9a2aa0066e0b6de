/*
 * Holds the server's message after a pending plan change is cancelled.
 */
package me.greenlight.platform.core.data.account.management

data class CancelPlanChangeResponse(
    val message: String,
) {
    companion object
}
