package com.banking.nydig.network.models.response

/** The user's crypto trades, newest first as the backend lists them. */
data class CryptoTransactionsResponseModel(
    val transactions: List<CryptoTransactionSummaryModel>?,
)

/**
 * One row of the trades list: the trade's side, quantity, total and time. A void names the trade
 * it cancels in [voidedTransactionId].
 */
data class CryptoTransactionSummaryModel(
    val id: String,
    val side: String,
    val quantity: Double,
    val total: Double,
    val createdAt: String?,
    val voidedTransactionId: String? = null,
) {
    /** True when a transaction of the list is a void of this one. */
    fun hasAssociatedVoidedTransaction(transactions: List<CryptoTransactionSummaryModel>): Boolean =
        transactions.any { it.voidedTransactionId == id }
}
