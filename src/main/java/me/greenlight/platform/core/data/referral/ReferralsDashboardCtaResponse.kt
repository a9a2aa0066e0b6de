/*
 * Text and action string for a call-to-action on the referrals dashboard.
 */
package me.greenlight.platform.core.data.referral

internal data class ReferralsDashboardCtaResponse(
    val text: String,
    val action: String,
)
