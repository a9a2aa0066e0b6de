package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Response from creating a rule to return funds.
 */
data class CardRuleReturnFundsCreateResponse(
    @field:JsonName("rule") val rule: SpendingRule? = null
)
