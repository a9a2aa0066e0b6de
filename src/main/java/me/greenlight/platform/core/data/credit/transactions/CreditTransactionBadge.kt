/*
 * A history item's badge: a type and its text, NONE meaning no badge.
 */
package me.greenlight.platform.core.data.credit.transactions

data class CreditTransactionBadge(
    val type: CreditTransactionBadgeType,
    val text: String
)
