package me.greenlight.platform.core.data.rules

/**
 * Body of RulesApi.cardAutoFundingFeed and RulesApi.ruleAutoFundingFeed. No caller reads its fields yet, so none are mapped.
 */
class RuleAutoFundingFeedResponse
