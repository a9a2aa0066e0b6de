/*
 * Account at one end of a transfer, with its kind and an optional owner.
 */
package me.greenlight.platform.core.data.recentactivity

data class SourceDestinationResponse(
    val id: String,
    val type: RecentTransaction.AccountType,
    val description: String,
    val user: UserRequestorResponse?
)
