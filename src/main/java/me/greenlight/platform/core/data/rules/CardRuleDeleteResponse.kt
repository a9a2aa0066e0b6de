/*
 * Gson reads the rule object from a delete reply into this field, which stays null if absent.
 */
package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName

data class CardRuleDeleteResponse(
    @field:SerializedName("rule")
    val rule: SpendingRule? = null
)
