/*
 * Holds a list of trade confirmations, each identified by a file key and a name.
 */
package me.greenlight.platform.core.data.invest

data class TradeConfirmationsResponse(
    val tradeConfirmationList: List<TradeConfirmations>
) {
    data class TradeConfirmations(
        val fileKey: String,
        val name: String
    )
}
