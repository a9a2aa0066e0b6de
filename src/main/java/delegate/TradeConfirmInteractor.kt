package delegate

import android.content.Context
import com.banking.nydig.flow.tradeconfirm.controller.TradeConfirmController
import com.banking.nydig.network.CryptoCommand
import com.banking.nydig.network.models.request.CryptoTradeRequestBody
import com.banking.nydig.network.models.response.CryptoTransactionSide
import com.banking.nydig.network.models.response.InitialTransactionRequested

/**
 * Asks the backend for a quote of the requested trade and confirms it, reporting to the screen
 * state ([controller]). A buy whose quoted total is above the account's available balance is
 * reported as exceeding the balance.
 */
class TradeConfirmInteractor(
    context: Context,
    private val controller: TradeConfirmController,
) : TradeConfirmDelegate {

    private val context = context.applicationContext

    override fun requestQuote(transaction: InitialTransactionRequested) {
        controller.showLoading()
        CryptoCommand(context, { it.requestCryptoTrade(CryptoTradeRequestBody(transaction)) }, { pending ->
            controller.hideLoading()
            if (pending == null) {
                controller.showServerError()
            } else {
                controller.onTransactionPending(pending)
                if (transaction.tradeSide == CryptoTransactionSide.BUY && pending.totalAfterFee > transaction.availableBalance) {
                    controller.showBalanceExceededError()
                }
            }
        }, { onError() }).execute()
    }

    override fun confirmTrade(transactionId: String) {
        controller.showLoading()
        CryptoCommand(context, { it.confirmCryptoTrade(transactionId) }, { transaction ->
            controller.hideLoading()
            if (transaction == null) controller.showServerError() else controller.onTransactionConfirmed(transaction)
        }, { onError() }).execute()
    }

    private fun onError() {
        controller.hideLoading()
        controller.showServerError()
    }
}
