package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName as c_2

enum class StockStatus(val value: String) {
    @c_2("ACTIVE") ACTIVE("ACTIVE"),
    @c_2("INACTIVE") INACTIVE("INACTIVE"),
    /**
     * The constant is SELL_ONLY but its string is CLOSE_ONLY, so matching by value must use
     * CLOSE_ONLY.
     */
    @c_2("CLOSE_ONLY") SELL_ONLY("CLOSE_ONLY"),
    @c_2("HALTED") HALTED("HALTED")
}
