/*
 * Models the transaction history rows as received, before mapping: an open base class with three
 * data subclasses, an item, a period and a no-transactions marker, in which every field is
 * nullable. Mapping turns each into its counterpart in CreditTransactionHistoryResponseValue.
 */
package me.greenlight.platform.core.data.credit.transactions

import me.greenlight.platform.core.data.credit.PaymentType

/**
 * A row of the transaction history as received: an item, a period or a no-transactions marker.
 */
open class CreditTransactionHistoryResponseValueDTO

/**
 * user and badge already arrive as model types, not DTOs.
 */
data class CreditTransactionHistoryItemDTO(
    val type: TransactionType?,
    val description: String?,
    val merchantName: String?,
    val timestamp: String?,
    val paymentType: PaymentType?,
    val user: CreditTransactionUserResponse?,
    val token: String?,
    val state: String?,
    val amount: String?,
    val impact: Impact?,
    val label: String?,
    val badge: CreditTransactionBadge?,
    val displayName: String?,
    val displayType: String?
) : CreditTransactionHistoryResponseValueDTO()

/**
 * showDownloadIcon may be absent here but is a plain Boolean after mapping.
 */
data class CreditTransactionHistoryPeriodDTO(
    val label: String?,
    val showDownloadIcon: Boolean?,
    val startDate: String?,
    val endDate: String?
) : CreditTransactionHistoryResponseValueDTO()

/**
 * text may be absent here, though the mapped marker requires it.
 */
data class CreditTransactionHistoryNoTransactionsMarkerDTO(
    val title: String?,
    val text: String?
) : CreditTransactionHistoryResponseValueDTO()
