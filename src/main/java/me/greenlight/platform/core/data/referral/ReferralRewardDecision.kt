/*
 * Approve or decline choice, which Gson writes and reads as the lowercase strings in its
 * annotations.
 */
package me.greenlight.platform.core.data.referral

import com.google.gson.annotations.SerializedName

internal enum class ReferralRewardDecision {
    @SerializedName("approve")
    APPROVE,

    @SerializedName("decline")
    DECLINE,
}
