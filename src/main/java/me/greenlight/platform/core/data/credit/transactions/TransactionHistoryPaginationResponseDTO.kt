/*
 * Nullable form of a history page as received, where any field, even the result list, may be
 * absent.
 */
package me.greenlight.platform.core.data.credit.transactions

data class TransactionHistoryPaginationResponseDTO<T>(
    val results: List<T>?,
    val count: Int?,
    val startIndex: Int?,
    val endIndex: Int?,
    val isMore: Boolean?,
    val user: CreditTransactionUserResponseDTO?
)
