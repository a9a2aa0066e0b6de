package me.greenlight.platform.core.data.rules

import sl.c_2

/**
 * The rule is nullable with a null default, so callers must null-check it.
 */
data class CardRuleDeleteResponse(
    @field:c_2("rule")
    val rule: SpendingRule? = null
)
