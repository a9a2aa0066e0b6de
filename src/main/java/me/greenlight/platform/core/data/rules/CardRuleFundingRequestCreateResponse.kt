package me.greenlight.platform.core.data.rules

import me.greenlight.platform.core.data.funding.FundingRequest
import com.google.gson.annotations.SerializedName as c_2

/**
 * The rule and the funding are nullable independently, so either may be null alone.
 */
data class CardRuleFundingRequestCreateResponse(
    @field:c_2("rule")
    val rule: SpendingRule? = null,
    @field:c_2("funding")
    val funding: FundingRequest? = null
)
