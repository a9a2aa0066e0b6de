package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Response containing the [SpendingRule] returned by a request.
 */
data class CardRuleResponse(
    @field:JsonName("rule") val rule: SpendingRule? = null
) {
    /**
     * Empty, but lets extension functions be called as CardRuleResponse.name().
     */
    companion object
}
