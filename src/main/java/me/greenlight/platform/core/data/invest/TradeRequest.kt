/*
 * Describes a trade for one symbol on an account; the dollar amount may be null and liquidation
 * defaults to false.
 */
package me.greenlight.platform.core.data.invest

import java.math.BigDecimal

data class TradeRequest(
    val accountId: String,
    val dollarAmount: BigDecimal? = null,
    val symbol: String,
    val type: String,
    val isLiquidation: Boolean = false,
)
