/*
 * Names one referral reward by its id and the approve or decline decision for it.
 */
package me.greenlight.platform.core.data.referral

internal data class ReferralRewardApprovalRequest(
    val referralRewardId: Int,
    val decision: ReferralRewardDecision,
)
