/*
 * Lists request kinds with Gson names and a stored value that toString returns. The companion's
 * fromString matches text against those stored values rather than against the Gson names.
 */
package me.greenlight.platform.core.data

import com.google.gson.annotations.SerializedName

enum class RequestType(private val value: String) {
    @SerializedName("rule_automated_funding")
    AUTOMATED("rule_automated_funding"),

    @SerializedName("child_initiated")
    CHILD_INITIATED("child_initiated"),

    @SerializedName("parent_initiated")
    PARENT_INITIATED("parent_initiated"),

    /**
     * Gson uses "rule_transfer" for this constant, but toString and fromString use "transfer", so
     * fromString("rule_transfer") returns null.
     */
    @SerializedName("rule_transfer")
    TRANSFER("transfer"),

    @SerializedName("invest_transfer")
    INVEST_TRANSFER("invest_transfer"),

    @SerializedName("wallet_funding")
    WALLET_FUNDING("wallet_funding"),

    @SerializedName("wallet_autofunding")
    WALLET_AUTOFUNDING("wallet_autofunding"),

    @SerializedName("wallet_return_change")
    WALLET_RETURN_CHANGE("wallet_return_change"),

    @SerializedName("card_fee")
    CARD_FEE("card_fee"),

    @SerializedName("overage")
    OVERAGE("overage");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Scans values() in declaration order and returns the first constant whose toString equals
         * the input, ignoring case, so "WALLET_FUNDING" gives WALLET_FUNDING. Null input or
         * unmatched text gives null.
         */
        fun fromString(string: String?): RequestType? {
            string?.let {
                for (state in values()) {
                    if (string.equals(state.toString(), ignoreCase = true)) {
                        return state
                    }
                }
            }
            return null
        }
    }
}
