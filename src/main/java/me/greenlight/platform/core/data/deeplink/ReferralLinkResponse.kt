/*
 * Carries the generated referral link; url stays null when the response body leaves it out.
 */
package me.greenlight.platform.core.data.deeplink

data class ReferralLinkResponse(
    var url: String? = null,
)
