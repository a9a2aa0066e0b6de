/*
 * Kinds of reward entry, each bound by Gson to a snake_case JSON string. Three of these strings
 * match the ones CreditRewardRedemptionType uses: one_time_investment, statement_credit and
 * wallet_deposit.
 */
package me.greenlight.platform.core.data.credit.rewards

import com.google.gson.annotations.SerializedName

enum class CreditRewardEntryType {
    @SerializedName("one_time_investment") ONE_TIME_INVESTMENT,
    @SerializedName("statement_credit") STATEMENT_CREDIT,
    @SerializedName("auto_investment") AUTO_INVESTMENT,
    @SerializedName("reward_accrual") REWARD_ACCRUAL,
    @SerializedName("wallet_deposit") WALLET_DEPOSIT,
}
