package me.greenlight.platform.core.data.credit.rewards

/**
 * Mapped auto-redemption state with non-null fields, produced by the DTO converter.
 */
data class CreditRewardsAutoRedemptionResponse(
    val status: CreditRewardsAutoRedemptionStatus,
    val symbol: String,
)
