/*
 * Holds one credit transaction after the DTO's defaults are applied. Of its fields, only
 * paymentType, description, merchantName, user, label, badge and displayType allow null.
 */
package me.greenlight.platform.core.data.credit.transactions

import me.greenlight.platform.core.data.credit.PaymentType

data class CreditTransactionsResponse(
    val token: String,
    val type: TransactionType,
    val paymentType: PaymentType? = null,
    val state: TransactionState,
    val description: String?,
    val merchantName: String?,
    val amount: Double,
    val impact: Impact,
    val timestamp: String,
    val user: CreditTransactionUserResponse?,
    val label: String?,
    val badge: CreditTransactionBadge?,
    val displayName: String,
    val displayType: String?
) {
    /**
     * The empty companion lets extension functions be declared on
     * CreditTransactionsResponse.Companion.
     */
    companion object
}
