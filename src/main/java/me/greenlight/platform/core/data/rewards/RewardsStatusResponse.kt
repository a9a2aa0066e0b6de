/*
 * Status reply of rewardsStatus: flags, percentage, verification state and pricing plan.
 */
package me.greenlight.platform.core.data.rewards

data class RewardsStatusResponse(
    val isEnabled: Boolean,
    val percentage: Int,
    val isMax: Boolean,
    val hasVerifiedAch: Boolean,
    val isExcludedReferralPartner: Boolean,
    val verificationStatus: RewardsVerificationStatus,
    val pricingPlan: String
) {
    /**
     * Empty companion, a target for extensions on RewardsStatusResponse.Companion.
     */
    companion object
}
