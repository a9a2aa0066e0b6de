/*
 * Callbacks a sell screen receives for loading, errors, loaded configs, success and account
 * clicks.
 */
package com.banking.nydig.flow.sell.controller

import com.banking.nydig.network.models.response.UserTradeConfigsModel

interface SellConfigListener {
    fun onSellLoading()
    fun onSellError()
    fun onConfigLoaded(config: UserTradeConfigsModel)
    fun onSellSuccess()
    fun onSelectAccountClicked()
}
