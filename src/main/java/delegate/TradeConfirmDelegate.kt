package delegate

import com.banking.nydig.network.models.response.InitialTransactionRequested

/** Requests a trade quote and confirms it for the trade confirmation screen. */
interface TradeConfirmDelegate {
    fun requestQuote(transaction: InitialTransactionRequested)

    fun confirmTrade(transactionId: String)
}
