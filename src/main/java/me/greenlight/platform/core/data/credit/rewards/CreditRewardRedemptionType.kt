/*
 * Redemption kinds that Gson maps to snake_case JSON strings.
 */
package me.greenlight.platform.core.data.credit.rewards

import com.google.gson.annotations.SerializedName

enum class CreditRewardRedemptionType {
    @SerializedName("one_time_investment") ONE_TIME_INVESTMENT,
    @SerializedName("statement_credit") STATEMENT_CREDIT,
    /**
     * This constant is read and written as "wallet_deposit", not under a name derived from
     * PARENT_WALLET.
     */
    @SerializedName("wallet_deposit") PARENT_WALLET,
}
