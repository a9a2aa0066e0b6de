package me.greenlight.platform.core.data.rules

/**
 * Body of RulesApi.cardSavings. No caller reads its fields yet, so none are mapped.
 */
class CardSavingsResponse
