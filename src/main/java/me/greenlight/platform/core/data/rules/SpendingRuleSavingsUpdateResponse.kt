package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName as c_2

/**
 * rule defaults to null, so callers must check it before using the updated rule.
 */
data class SpendingRuleSavingsUpdateResponse(
    @c_2("rule")
    val rule: SpendingRule? = null
)
