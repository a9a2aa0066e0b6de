/*
 * Identifies the order to delete by its id alone.
 */
package me.greenlight.platform.core.data.invest

data class TradeRequestDelete(
    val orderId: String,
)
