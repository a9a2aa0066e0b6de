package me.greenlight.platform.core.data.referral

import com.google.gson.annotations.SerializedName as c_2

/**
 * Exactly two outcomes; each carries a lowercase string in its annotation.
 */
internal enum class ReferralRewardDecision {
    @c_2("approve")
    APPROVE,

    @c_2("decline")
    DECLINE,
}
