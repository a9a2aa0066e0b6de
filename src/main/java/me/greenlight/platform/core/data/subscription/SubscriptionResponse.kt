/*
 * Redemption reply carrying the redeemed value as a non-null String.
 */
package me.greenlight.platform.core.data.subscription

data class SubscriptionResponse(
    val redeemedValue: String
) {
    companion object
}
