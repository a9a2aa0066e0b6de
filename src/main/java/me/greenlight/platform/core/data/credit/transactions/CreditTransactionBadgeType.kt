package me.greenlight.platform.core.data.credit.transactions

/**
 * NONE is the badge type a history item without a badge maps to.
 */
enum class CreditTransactionBadgeType {
    NONE
}
