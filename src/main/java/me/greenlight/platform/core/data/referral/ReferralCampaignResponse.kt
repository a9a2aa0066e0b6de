/*
 * Campaign block of the dashboard; variation is its only nullable field.
 */
package me.greenlight.platform.core.data.referral

internal data class ReferralCampaignResponse(
  val name: String,
  val qrCodeLink: String,
  val variation: String?,
  val share: ReferralShareItemResponse,
)
