package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName

/**
 * Represents a quick summary of a user's associated [SpendingRule]s. The representation uses [SpendingRuleSummary] instead of [SpendingRule].
 */
data class CardRulesSummaryResponse(
    @field:SerializedName("rules") val rules: List<SpendingRuleSummary>? = null,

    @field:SerializedName("rule_publishing_settings") val rulePublishingSettings: RulePublishSetting? = null
) {
    /**
     * Empty, but needed to declare extensions on CardRulesSummaryResponse.Companion; removing it
     * breaks every such extension.
     */
    companion object
}
