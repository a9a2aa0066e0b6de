package me.greenlight.platform.core.data.rules

/**
 * The rules' publishing settings sent with CardRulesSummaryResponse. No caller reads its fields
 * yet, so none are mapped.
 */
class RulePublishSetting
