/*
 * Describes a referral tier: its id, total earned reward amount as a string, influencer program
 * eligibility and reward.
 */
package me.greenlight.platform.core.data.referral

internal data class ReferralTierResponse(
    val id: String,
    val totalEarnedRewardAmount: String,
    val eligibleForInfluencerProgram: Boolean,
    val reward: ReferralsTierRewardResponse,
)
