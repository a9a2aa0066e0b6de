package me.greenlight.platform.core.data.referral

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only variationKey may be null; the other three strings are required.
 */
internal data class ReferralExperienceResponse(
    @c_2("shareMsg")
    val shareMsg: String,
    @c_2("campaignName")
    val campaignName: String,
    @c_2("shareSubject")
    val shareSubject: String,
    @c_2("variationKey")
    val variationKey: String?,
)
