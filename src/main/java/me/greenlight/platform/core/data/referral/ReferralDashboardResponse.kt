package me.greenlight.platform.core.data.referral

/**
 * Payload of getReferralDashboardExperience; tracker is its only nullable field, so callers must
 * check it before use.
 */
internal data class ReferralDashboardResponse(
  val campaign: ReferralCampaignResponse,
  val tier: ReferralTierResponse,
  val banner: ReferralInteractiveItemResponse,
  val header: ReferralHeaderResponse,
  val tracker: List<ReferralsTrackerResponse>?,
  val history: List<ReferralsHistoryPersonResponse>,
)
