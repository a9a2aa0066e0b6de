package me.greenlight.platform.core.data.credit.card

/**
 * The credit parent dashboard; prescreen and canApply always hold a value after mapping.
 */
data class CreditCardSummaryDashboardResponse(
    val prescreen: CreditDashboardPrescreen,
    val application: CardStatus,
    val card: CreditCardDashboardResponse?,
    val account: CreditAccount?,
    val user: CreditDashboardUser?,
    val canApply: Boolean
)
