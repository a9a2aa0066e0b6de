package com.banking.nydig.flow.sell.controller

import com.banking.nydig.network.models.response.UserTradeConfigsModel

/** Receives the sell screen's lifecycle and the loaded trade configs. */
interface SellController {
    fun onStart()

    fun onResume()

    fun onPause()

    fun onTradeConfigsLoaded(tradeUserConfigs: UserTradeConfigsModel)

    fun onStop()
}
