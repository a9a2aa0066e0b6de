/*
 * Lists auto-funding kinds whose Gson names and toString values are the same lowercase strings, so
 * JSON parsing and fromString lookups accept the same text.
 */
package me.greenlight.platform.core.data

import com.google.gson.annotations.SerializedName

enum class AutoFundingType private constructor(private val value: String) {
    @SerializedName("add")
    ADD("add"),
    @SerializedName("allowance")
    ALLOWANCE("allowance"),
    @SerializedName("trigger")
    TRIGGER("trigger"),
    @SerializedName("none")
    NONE("none");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Unmatched or null text returns null rather than a default, so callers must handle the
         * absent case; matching ignores case, so "Trigger" gives TRIGGER.
         */
        fun fromString(text: String?): AutoFundingType? {
            if (text != null) {
                for (type in AutoFundingType.values()) {
                    if (text.equals(type.toString(), ignoreCase = true)) {
                        return type
                    }
                }
            }
            return null
        }
    }
}
