/*
 * Gson reads the created rule and an optional funding request into these fields, and absent keys
 * stay null.
 */
package me.greenlight.platform.core.data.rules

import me.greenlight.platform.core.data.funding.FundingRequest
import com.google.gson.annotations.SerializedName

data class CardRuleCreateResponse (
    @field:SerializedName("rule") val rule: SpendingRule? = null,
    @field:SerializedName("funding") val funding: FundingRequest? = null
) {
    /**
     * The companion is empty so that extension functions can target it.
     */
    companion object
}
