package me.greenlight.platform.core.data.rules

import me.greenlight.platform.core.data.funding.FundingRequest
import com.google.gson.annotations.SerializedName as c_2

data class CardRuleCreateResponse (
    @field:c_2("rule") val rule: SpendingRule? = null,
    @field:c_2("funding") val funding: FundingRequest? = null
) {
    /**
     * The empty companion lets extension members be declared on CardRuleCreateResponse.Companion.
     */
    companion object
}
