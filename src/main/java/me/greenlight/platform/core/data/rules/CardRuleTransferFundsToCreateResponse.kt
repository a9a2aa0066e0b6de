package me.greenlight.platform.core.data.rules

import me.greenlight.platform.core.data.funding.FundingRequest

import com.google.gson.annotations.SerializedName

/**
 * Response from creating a rule to transfer funds.
 */
data class CardRuleTransferFundsToCreateResponse(
    @field:SerializedName("rule") val rule: SpendingRule? = null,
    @field:SerializedName("funding") val funding: FundingRequest? = null
)
