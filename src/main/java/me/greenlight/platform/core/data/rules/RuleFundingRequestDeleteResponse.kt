package me.greenlight.platform.core.data.rules

/**
 * Body of RulesApi.ruleFundingRequestCancel. No caller reads its fields yet, so none are mapped.
 */
class RuleFundingRequestDeleteResponse
