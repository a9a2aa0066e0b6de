/*
 * Holds the referral share message, subject and campaign name, plus an optional variation key,
 * each read by Gson from the JSON key in its annotation.
 */
package me.greenlight.platform.core.data.referral

import com.google.gson.annotations.SerializedName

internal data class ReferralExperienceResponse(
    @SerializedName("shareMsg")
    val shareMsg: String,
    @SerializedName("campaignName")
    val campaignName: String,
    @SerializedName("shareSubject")
    val shareSubject: String,
    @SerializedName("variationKey")
    val variationKey: String?,
)
