/*
 * One page of history results, with its index range, a more-pages flag and an optional user.
 */
package me.greenlight.platform.core.data.credit.transactions

data class TransactionHistoryPaginationResponse<T>(
    val results: List<T>,
    val count: Int,
    val startIndex: Int,
    val endIndex: Int,
    val isMore: Boolean,
    val user: CreditTransactionUserResponse?
)
