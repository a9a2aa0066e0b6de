package me.greenlight.platform.core.data.card

/**
 * One transaction of a card (CardTransactionsResponse, CardTransactionGrouping, CardRuleHistoryResponse).
 * No caller reads its fields yet, so none are mapped.
 */
class CardTransaction
