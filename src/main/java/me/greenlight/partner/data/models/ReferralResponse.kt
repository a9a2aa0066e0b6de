/*
 * Wraps the referral payload: an enable flag, the parcelable referral content and the text to
 * share.
 */
package me.greenlight.partner.data.models

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport("Data class")
data class ReferralResponse(
    val isPartnerReferralEnabled: Boolean,
    val partnerReferral: PartnerReferral,
    val sharingText: String,
)
