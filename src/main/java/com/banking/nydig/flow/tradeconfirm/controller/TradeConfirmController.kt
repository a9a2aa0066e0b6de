package com.banking.nydig.flow.tradeconfirm.controller

import com.banking.nydig.network.models.response.CryptoTransactionDetailModel
import com.banking.nydig.network.models.response.CryptoTransactionPendingModel

/** What the trade confirmation flow reports to the screen state: quotes, confirmation, errors, loading. */
interface TradeConfirmController {
    fun onTransactionPending(transactionPending: CryptoTransactionPendingModel)

    fun onTransactionConfirmed(transaction: CryptoTransactionDetailModel)

    fun showBalanceExceededError()

    fun showLoading()

    fun hideLoading()

    fun showServerError()
}
