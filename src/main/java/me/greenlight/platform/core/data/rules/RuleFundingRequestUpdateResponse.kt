package me.greenlight.platform.core.data.rules

/**
 * Body of RulesApi.ruleEditFundingRequest. No caller reads its fields yet, so none are mapped.
 */
class RuleFundingRequestUpdateResponse
