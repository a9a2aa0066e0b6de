/*
 * Holds two required buy and sell flags; the empty companion allows companion extensions.
 */
package me.greenlight.platform.core.data.invest

data class CanBuySellInstrumentResponse(
    val userCanBuy: Boolean,
    val userCanSell: Boolean
) {
    companion object
}
