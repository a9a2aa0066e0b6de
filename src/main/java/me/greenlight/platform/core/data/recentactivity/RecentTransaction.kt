/*
 * Enums that Gson uses to turn lowercase wire strings into transaction kinds, statuses and account
 * kinds for the detail responses. Each constant's SerializedName value is the string matched on
 * reading and written on serializing.
 */
package me.greenlight.platform.core.data.recentactivity

import com.google.gson.annotations.SerializedName

object RecentTransaction {
    /**
     * Kind of transaction; a kind sent by the server needs a constant here before it can be read.
     */
    enum class Type {
        @SerializedName("purchase") PURCHASE,
        @SerializedName("fee") FEE,
        @SerializedName("refund") REFUND,
        @SerializedName("transfer") TRANSFER,
        @SerializedName("transaction") TRANSACTION,
        @SerializedName("p2p") P2P,
        @SerializedName("allowance") ALLOWANCE,
        @SerializedName("chores") CHORES,
        @SerializedName("jobs") JOBS,
        @SerializedName("greenlight_savings_rewards") GREENLIGHT_SAVINGS_REWARDS,
        @SerializedName("cashback_for_kids") CASHBACK_FOR_KIDS,
        @SerializedName("promotion") PROMOTION,
        @SerializedName("parent_paid_interest") PARENT_PAID_INTEREST,
        @SerializedName("ppi") PPI,
        @SerializedName("roundup_transfer") ROUNDUP_TRANSFER,
        @SerializedName("direct_deposit") DIRECT_DEPOSIT,
        @SerializedName("invest_transfer") INVEST_TRANSFER,
        @SerializedName("referral") REFERRAL,
        @SerializedName("wallet_transfer") WALLET_TRANSFER,
        @SerializedName("adjustment") ADJUSTMENT,
        @SerializedName("gift_of_greenlight") GIFT_OF_GREENLIGHT,
        @SerializedName("unknown") UNKNOWN,
        /**
         * Has no SerializedName, so Gson matches it only by the literal text EMPTY.
         */
        EMPTY
    }

    /**
     * Gson reads the lowercase SerializedName value; the status field holds a separate capitalized
     * text, empty for EMPTY.
     */
    enum class Status(val status: String) {
        @SerializedName("pending") PENDING("Pending"),
        @SerializedName("posted") POSTED("Posted"),
        @SerializedName("declined") DECLINED("Declined"),
        EMPTY("")
    }

    enum class AccountType {
        @SerializedName("wallet") WALLET,
        @SerializedName("greenlight") GREENLIGHT,
        @SerializedName("checking") CHECKING,
        @SerializedName("debit") DEBIT,
        @SerializedName("card") CARD,
        @SerializedName("invest") INVEST
    }
}
