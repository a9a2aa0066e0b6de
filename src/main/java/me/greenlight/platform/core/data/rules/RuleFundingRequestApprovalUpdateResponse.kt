package me.greenlight.platform.core.data.rules

/**
 * Body of RulesApi.ruleFundingRequestApprove. No caller reads its fields yet, so none are mapped.
 */
class RuleFundingRequestApprovalUpdateResponse
