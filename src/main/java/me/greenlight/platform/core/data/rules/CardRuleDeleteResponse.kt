package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName as c_2

/**
 * The rule is nullable with a null default, so callers must null-check it.
 */
data class CardRuleDeleteResponse(
    @field:c_2("rule")
    val rule: SpendingRule? = null
)
