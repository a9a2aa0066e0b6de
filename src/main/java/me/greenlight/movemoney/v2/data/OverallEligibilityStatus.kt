/*
 * Lists the overall eligibility states a limit response can carry, each decoded from an
 * upper-snake-case JSON string.
 */
package me.greenlight.movemoney.v2.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class OverallEligibilityStatus {
    @SerialName("INELIGIBLE")
    Ineligible,

    @SerialName("MAX_TRANSACTIONS_REACHED")
    MaxTransactionsReached,

    @SerialName("MAX_AMOUNT_REACHED")
    MaxAmountReached
}
