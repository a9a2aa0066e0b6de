/*
 * A funding-source limit check: eligibility_status and error_message must be present, while
 * link_text and link may be absent and default to null.
 */
package me.greenlight.movemoney.v2.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("customRuleSet")
@Serializable
data class FundingSourceLimit(
    @SerialName("eligibility_status")
    val status: FundingSourceEligibilityStatus,
    @SerialName("error_message")
    val errorMessage: String,
    @SerialName("link_text")
    val linkText: String? = null,
    val link: String? = null,
)
