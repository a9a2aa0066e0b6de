package me.greenlight.platform.core.data

import com.google.gson.annotations.SerializedName as c_2

enum class RequestType(private val value: String) {
    @c_2("rule_automated_funding")
    AUTOMATED("rule_automated_funding"),

    @c_2("child_initiated")
    CHILD_INITIATED("child_initiated"),

    @c_2("parent_initiated")
    PARENT_INITIATED("parent_initiated"),

    /**
     * fromString compares against toString(), so "transfer" matches TRANSFER but "rule_transfer"
     * does not.
     */
    @c_2("rule_transfer")
    TRANSFER("transfer"),

    @c_2("invest_transfer")
    INVEST_TRANSFER("invest_transfer"),

    @c_2("wallet_funding")
    WALLET_FUNDING("wallet_funding"),

    @c_2("wallet_autofunding")
    WALLET_AUTOFUNDING("wallet_autofunding"),

    @c_2("wallet_return_change")
    WALLET_RETURN_CHANGE("wallet_return_change"),

    @c_2("card_fee")
    CARD_FEE("card_fee"),

    @c_2("overage")
    OVERAGE("overage");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Case-insensitive match on each value. Null or unknown input returns null, never a
         * default.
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
