/*
 * Credit rewards status with a BigDecimal amount, an optional instrument and the next investment
 * date kept as an unparsed string.
 */
package me.greenlight.platform.core.data.invest

import java.math.BigDecimal

data class CreditRewardsStatusResponse(
    val status: String,
    val amount: BigDecimal,
    val instrument: CreditRewardsStatusInstrument?,            // Instrument details (nullable)
    val nextInvestmentDate: String
){
    companion object
}
