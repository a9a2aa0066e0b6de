package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName

/** Response from the card rules default endpoint, containing the representation of the default rule.  */
data class CardRulesDefaultResponse(
    @field:SerializedName("rule") val rule: SpendingRule? = null
)
