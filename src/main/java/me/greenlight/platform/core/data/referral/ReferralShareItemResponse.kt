/*
 * Bundles the link, message, subject and image used to share a referral.
 */
package me.greenlight.platform.core.data.referral

internal data class ReferralShareItemResponse(
    val link: String,
    val message : String,
    val subject  : String,
    val image : String
)
