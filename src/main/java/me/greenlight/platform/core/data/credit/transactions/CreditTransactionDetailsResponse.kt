/*
 * The mapped GET v1/transactions/{token} body; only merchant and user may be null, since the
 * mapping fills every other absent field.
 */
package me.greenlight.platform.core.data.credit.transactions

data class CreditTransactionDetailsResponse(
    val token: String,
    val type: TransactionType,
    val state: TransactionState,
    val description: String,
    val merchant: Merchant?,
    val amount: Double,
    val impact: Impact,
    val timestamp: String,
    val user: CreditTransactionUserResponse?
)
