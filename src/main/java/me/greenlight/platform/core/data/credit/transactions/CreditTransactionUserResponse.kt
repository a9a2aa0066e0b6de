/*
 * Non-null user data for a transaction; only imageUrl may be absent.
 */
package me.greenlight.platform.core.data.credit.transactions

data class CreditTransactionUserResponse(
    val glUserId: Int,
    val firstName: String,
    val lastName: String,
    val isAuthorizedUser: Boolean,
    val imageUrl: String?
)
