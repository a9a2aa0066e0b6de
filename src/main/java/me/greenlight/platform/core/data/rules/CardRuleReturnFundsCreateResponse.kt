package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName

/**
 * Response from creating a rule to return funds.
 */
data class CardRuleReturnFundsCreateResponse(
    @field:SerializedName("rule") val rule: SpendingRule? = null
)
