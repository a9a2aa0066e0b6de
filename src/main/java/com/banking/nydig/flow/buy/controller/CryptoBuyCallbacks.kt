/*
 * Declares the callbacks the buy flow uses for retrying, dismissing, loading, config-loaded and
 * error events.
 */
package com.banking.nydig.flow.buy.controller

import com.banking.nydig.network.models.response.UserTradeConfigsModel

interface CryptoBuyCallbacks {
    fun onRetry()

    fun onDismiss()

    fun onLoading()

    fun onConfigLoaded(config: UserTradeConfigsModel)

    fun onError()
}
