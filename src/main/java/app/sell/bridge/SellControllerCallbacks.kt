/*
 * Lists the lifecycle events and trade-config delivery that a sell controller receives.
 */
package app.sell.bridge

import com.banking.nydig.network.models.response.UserTradeConfigsModel

internal interface SellControllerCallbacks {

    fun onStart()

    fun onResume()

    fun onPause()

    fun onTradeConfigsLoaded(tradeUserConfigs: UserTradeConfigsModel)

    fun onStop()
}
