/*
 * Pairs an order id with the new, non-null dollar amount for that order.
 */
package me.greenlight.platform.core.data.invest

import java.math.BigDecimal

data class TradeRequestEdit(
    val orderId: String,
    val dollarAmount: BigDecimal,
)
