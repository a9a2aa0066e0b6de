/*
 * Holds the referral dashboard payload: share links and message text, the campaign, the current
 * tier, the total earned reward and a list of referred people. The tier nests the reward, tracker
 * and call-to-action types.
 */
package me.greenlight.platform.core.data.referral

/**
 * All fields are non-null, and the reward total is kept as a string rather than a number.
 */
internal data class ReferralsHistoryResponse(val shareLink: String,
                                    val qrCodeLink: String,
                                    val campaignName: String,
                                    val shareSubject: String,
                                    val shareMessage: String,
                                    val currentTier: ReferralsTierResponse,
                                    val totalEarnedRewardAmount: String,
                                    val eligibleForInfluencerProgram: Boolean,
                                    val history: List<ReferralsHistoryPersonResponse>) {
    /**
     * The empty companion gives a receiver for extension functions called on the type name.
     */
    companion object
}
