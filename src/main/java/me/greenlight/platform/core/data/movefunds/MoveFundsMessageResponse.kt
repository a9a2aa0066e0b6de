/*
 * Holds a message text paired with the funding request id it refers to.
 */
package me.greenlight.platform.core.data.movefunds

data class MoveFundsMessageResponse(
    val message: String,
    val fundingRequestId: String,
) {
    companion object
}
