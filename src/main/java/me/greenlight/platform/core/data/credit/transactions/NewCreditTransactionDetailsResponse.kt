/*
 * Describes one credit transaction, pairing raw values such as amount, type and state with display
 * text such as label and displayAmount.
 */
package me.greenlight.platform.core.data.credit.transactions

import me.greenlight.platform.core.data.credit.PaymentType

/**
 * timestamp is a plain String, so callers must parse it; only the fields marked with ? can be
 * null.
 */
data class NewCreditTransactionDetailsResponse(
    val paymentType: PaymentType?,
    val timestamp: String,
    val user: CreditTransactionUserResponse?,
    val displayUserName: Boolean,
    val pendingMessage: String?,
    val label: String,
    val displayName: String,
    val displayType: String?,
    val badge: CreditTransactionBadge?,
    val token: String,
    val type: TransactionType,
    val state: TransactionState,
    val id: Int,
    val description: String?,
    val amount: Double,
    val displayAmount: String,
    val impact: Impact,
    val merchant: Merchant?,
)
