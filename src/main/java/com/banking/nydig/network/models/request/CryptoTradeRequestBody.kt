package com.banking.nydig.network.models.request

import com.banking.nydig.network.models.response.InitialTransactionRequested

/**
 * A quote request for the trade the user asked for: the side, the checking account and either the
 * amount in dollars or, for a sell of the whole holding, the quantity of bitcoin.
 */
data class CryptoTradeRequestBody(
    val side: String,
    val accountId: String,
    val amount: Double?,
    val quantity: Double?,
) {
    constructor(transaction: InitialTransactionRequested) : this(
        side = transaction.tradeSide.name,
        accountId = transaction.sourceAccountId,
        amount = transaction.amount.takeIf { transaction.accountBalance <= 0.0 },
        quantity = transaction.accountBalance.takeIf { it > 0.0 },
    )
}
