/*
 * Lists the trading states a stock can have, each paired with the string Gson reads and writes.
 */
package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName

enum class StockStatus(val value: String) {
    @SerializedName("ACTIVE") ACTIVE("ACTIVE"),
    @SerializedName("INACTIVE") INACTIVE("INACTIVE"),
    /**
     * The constant name differs from its value here: Gson maps CLOSE_ONLY to SELL_ONLY.
     */
    @SerializedName("CLOSE_ONLY") SELL_ONLY("CLOSE_ONLY"),
    @SerializedName("HALTED") HALTED("HALTED")
}
