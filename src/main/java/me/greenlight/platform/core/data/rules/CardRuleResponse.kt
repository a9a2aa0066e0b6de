package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName

/**
 * Response containing the [SpendingRule] returned by a request.
 */
data class CardRuleResponse(
    @field:SerializedName("rule") val rule: SpendingRule? = null
) {
    /**
     * Empty, but lets extension functions be called as CardRuleResponse.name().
     */
    companion object
}
