/*
 * The JSON shape matches CardRuleCreateResponse, with a rule key and a funding key that each stay
 * null when missing.
 */
package me.greenlight.platform.core.data.rules

import me.greenlight.platform.core.data.funding.FundingRequest
import com.google.gson.annotations.SerializedName

data class CardRuleFundingRequestCreateResponse(
    @field:SerializedName("rule")
    val rule: SpendingRule? = null,
    @field:SerializedName("funding")
    val funding: FundingRequest? = null
)
