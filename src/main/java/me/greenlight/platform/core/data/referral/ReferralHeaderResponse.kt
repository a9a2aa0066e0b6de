/*
 * Carries the referral header's image, headline, subheadline and call-to-action data.
 */
package me.greenlight.platform.core.data.referral

internal data class ReferralHeaderResponse(
    val image: String,
    val headline: String,
    val subheadline: String,
    val cta: ReferralsDashboardCtaResponse,
)
