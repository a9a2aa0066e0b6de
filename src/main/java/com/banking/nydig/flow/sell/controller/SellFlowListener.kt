/*
 * Actions a sell controller handles: initial sell, sell-all, and account selection.
 */
package com.banking.nydig.flow.sell.controller

interface SellFlowListener {
    fun submitInitialSell()
    fun onSelectAccountClicked()
    fun onSellAllRequested()
    fun onAmountReset(value: Int)
}
