package me.greenlight.platform.core.data

import com.google.gson.annotations.SerializedName as c_2

enum class AutoFundingType private constructor(private val value: String) {
    @c_2("add")
    ADD("add"),
    @c_2("allowance")
    ALLOWANCE("allowance"),
    @c_2("trigger")
    TRIGGER("trigger"),
    @c_2("none")
    NONE("none");

    /**
     * fromString relies on this value.
     */
    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Null or unmatched text returns null, not NONE. NONE comes only from the text "none" in
         * any case.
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
