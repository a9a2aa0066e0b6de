/*
 * Returned by getShareableLink; expired defaults to false when omitted.
 */
package me.greenlight.platform.core.data.referral

public data class CampaignShareableLinkResponse(
  val link: String,
  val expired: Boolean = false,
)
