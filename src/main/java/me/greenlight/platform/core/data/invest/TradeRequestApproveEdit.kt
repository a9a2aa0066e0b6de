/*
 * Identifies an order to approve, with an optional new dollar amount and a required liquidation
 * flag.
 */
package me.greenlight.platform.core.data.invest

import java.math.BigDecimal

data class TradeRequestApproveEdit(
    val orderId: String,
    val updatedDollarAmount: BigDecimal? = null,
    val updatedIsLiquidation: Boolean,
)
