package interactor

import app.crypto.state.TradeSessionState
import com.banking.nydig.flow.buy.controller.CryptoBuyCallbacks

/**
 * Loads what the buy screen needs: the user's trade configs (the checking accounts a buy can draw
 * from), which the session holds once the crypto user was loaded. Without them the load fails.
 */
class BuyInteractor(private val callbacks: CryptoBuyCallbacks) {
    fun start() {
        callbacks.onLoading()
        if (TradeSessionState.hasUserTradeConfigs()) {
            callbacks.onConfigLoaded(TradeSessionState.userTradeConfigsModel)
        } else {
            callbacks.onError()
        }
    }
}
