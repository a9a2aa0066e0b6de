/*
 * Balance reply carrying a required, non-null balance held as String.
 */
package me.greenlight.platform.core.data.subscription

data class SubscriptionBalanceResponse(
    val balance: String
) {
    companion object
}
