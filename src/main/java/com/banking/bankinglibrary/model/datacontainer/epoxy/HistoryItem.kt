package com.banking.bankinglibrary.model.datacontainer.epoxy

import java.math.BigDecimal
import java.util.Date

/**
 * A transaction of an account's history (`v1/epoxy/history/transactions`); a deposit carries the
 * identifier of its deposit slip image (`v1/epoxy/deposit/image`).
 */
data class HistoryItem(
    val accountId: String? = null,
    val depositSlipIdentifier: String? = null,
    val parsedTransactionDate: Date? = null,
    val amount: BigDecimal? = null,
)
