/*
 * Maps instrument type strings to the enum. Gson uses the SerializedName values, while from()
 * matches the type field and throws IllegalArgumentException for null or unknown input. For
 * example, from("etf") gives ETF, but from("ETF") throws because matching is case-sensitive.
 */
package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName

enum class InvestInstrumentType(val type: String) {
    @SerializedName("stock")
    STOCK("stock"),
    @SerializedName("etf")
    ETF("etf");

    companion object {
        fun from(type: String?): InvestInstrumentType =
            values().firstOrNull { it.type == type }
                ?: throw IllegalArgumentException("Unknown instrument type: $type")
    }
}
