package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName as c_2

/**
 * rule defaults to null, so a payload without "rule" still parses and callers must handle a
 * missing rule.
 */
data class RuleSettingsUpdateResponse(
    @c_2("rule") val rule: SpendingRule? = null
)
