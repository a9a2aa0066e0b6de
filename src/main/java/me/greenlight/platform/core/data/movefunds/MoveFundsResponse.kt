/*
 * Carries a moved amount together with its source and destination endpoints.
 */
package me.greenlight.platform.core.data.movefunds

import java.math.BigDecimal

data class MoveFundsResponse(
    val amount: BigDecimal,
    val destination: MoveFundsSource,
    val source: MoveFundsSource,
)
