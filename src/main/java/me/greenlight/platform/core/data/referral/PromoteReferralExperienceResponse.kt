/*
 * Body of the promote-referral screen that getPromoteReferralExperience returns.
 */
package me.greenlight.platform.core.data.referral

import com.google.gson.annotations.SerializedName

internal data class PromoteReferralExperienceResponse(
  @SerializedName("image") val image: String,
  @SerializedName("title") val title: String,
  @SerializedName("rewards") val rewards: List<String>,
  @SerializedName("body") val body: String,
  @SerializedName("cta") val cta: ReferralsDashboardCtaResponse,
)
