/*
 * Describes one referral tier: its image, reward, headline texts, an optional tracker list and a
 * call-to-action.
 */
package me.greenlight.platform.core.data.referral

/**
 * The tracker can be null, which is not the same as an empty list.
 */
internal data class ReferralsTierResponse(val id: String,
                                 val image: String,
                                 val reward: ReferralsTierRewardResponse,
                                 val headline: String,
                                 val subheadline: String,
                                 val tracker: List<ReferralsTrackerResponse>?,
                                 val cta: ReferralsDashboardCtaResponse)
