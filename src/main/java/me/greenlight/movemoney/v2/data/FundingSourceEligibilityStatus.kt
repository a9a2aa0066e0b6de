/*
 * Funding-source eligibility, encoded as the upper-case string in each @SerialName; for example,
 * "MAX_AMOUNT_REACHED" decodes to MaxAmountReached.
 */
package me.greenlight.movemoney.v2.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("customRuleSet")
@Serializable
enum class FundingSourceEligibilityStatus {
    @SerialName("FUNDING_SOURCE_ELIGIBLE")
    Eligible,
    @SerialName("MAX_TRANSACTIONS_REACHED")
    MaxTransactionsReached,
    @SerialName("MAX_AMOUNT_REACHED")
    MaxAmountReached
}
