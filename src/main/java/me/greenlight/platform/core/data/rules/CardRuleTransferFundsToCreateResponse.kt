package me.greenlight.platform.core.data.rules

import me.greenlight.platform.core.data.funding.FundingRequest

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Response from creating a rule to transfer funds.
 */
data class CardRuleTransferFundsToCreateResponse(
    @field:JsonName("rule") val rule: SpendingRule? = null,
    @field:JsonName("funding") val funding: FundingRequest? = null
)
