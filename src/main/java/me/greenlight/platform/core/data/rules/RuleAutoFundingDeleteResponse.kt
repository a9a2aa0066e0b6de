package me.greenlight.platform.core.data.rules

/**
 * Body of RulesApi.removeRuleAutoFunding. No caller reads its fields yet, so none are mapped.
 */
class RuleAutoFundingDeleteResponse
