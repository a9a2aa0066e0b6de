package com.banking.nydig.flow.tradeconfirm.controller

/** The trade confirmation screen's buttons: confirm the quote, or ask for a new one once it expired. */
interface CryptoTradeConfirmViewObserver {
    fun onConfirmTradeClicked()

    fun onRefreshQuoteClicked()
}
