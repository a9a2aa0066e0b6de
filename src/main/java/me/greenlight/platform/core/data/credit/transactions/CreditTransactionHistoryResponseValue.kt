/*
 * Models the mapped rows of the transaction history: an open base class and three kinds of row, an
 * item, a period and a no-transactions marker. Each mirrors the DTO subclass of the same name, and
 * a row of no known kind maps to the base's plain instance.
 */
package me.greenlight.platform.core.data.credit.transactions

import me.greenlight.platform.core.data.credit.PaymentType

/**
 * A row of the transaction history; a row of no known kind maps to the plain instance.
 */
open class CreditTransactionHistoryResponseValue

/**
 * One transaction; description, paymentType, user, label and displayType stay nullable.
 */
data class CreditTransactionHistoryItem(
    val type: TransactionType,
    val description: String?,
    val merchantName: String,
    val timestamp: String,
    val paymentType: PaymentType?,
    val user: CreditTransactionUserResponse?,
    val token: String,
    val state: String,
    val amount: String,
    val impact: Impact,
    val label: String?,
    val badge: CreditTransactionBadge,
    val displayName: String,
    val displayType: String?
) : CreditTransactionHistoryResponseValue()

/**
 * A period of the history with its start and end dates.
 */
data class CreditTransactionHistoryPeriod(
    val label: String,
    val showDownloadIcon: Boolean,
    val startDate: String,
    val endDate: String
) : CreditTransactionHistoryResponseValue()

/**
 * Marks an empty history; only the title may be null.
 */
data class CreditTransactionHistoryNoTransactionsMarker(
    val title: String?,
    val text: String
) : CreditTransactionHistoryResponseValue()
