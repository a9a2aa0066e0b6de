/*
 * Drives presenter callbacks from the trade session state: when user trade configs exist it calls
 * onStart, passes the configs to onTradeConfigsLoaded only if checking accounts are present, then
 * ends with onResume and onStop.
 */
package app.accounts

import app.crypto.state.TradeSessionState
import app.nydig.config.CryptoTradeManager
import app.sell.bridge.SellControllerCallbacks

class CheckingAccountsFragment {
    /**
     * Must be assigned before loadCheckingAccounts runs, or the lateinit access throws.
     */
    internal lateinit var presenter: SellControllerCallbacks

    lateinit var cryptoTradeManager: CryptoTradeManager

    fun loadCheckingAccounts() {
        val tradeInfo = TradeSessionState
        if (tradeInfo.hasUserTradeConfigs()) {
            presenter.onStart()

            val models = tradeInfo.userTradeConfigsModel
            val isEmpty = models.checkingAccounts.isNullOrEmpty()

            if (isEmpty) {
                presenter.onResume()
                presenter.onPause()
            } else {
                presenter.onTradeConfigsLoaded(models)
            }

            presenter.onResume()
            presenter.onStop()
        }
    }
}
