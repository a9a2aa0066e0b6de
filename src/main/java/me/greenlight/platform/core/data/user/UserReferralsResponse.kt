/*
 * Holds a user's referral figures as parsed by Gson from a JSON response.
 */
package me.greenlight.platform.core.data.user

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so any key missing from the JSON leaves its
 * property null; money values use BigDecimal.
 */
data class UserReferralsResponse(
    @field:SerializedName("referrer_payout")
    val referrerPayout: BigDecimal? = null,
    @field:SerializedName("referred_payout")
    val referredPayout: BigDecimal? = null,
    @field:SerializedName("earned")
    val earned: BigDecimal? = null,
    @field:SerializedName("completed_referrals")
    val completedReferrals: Int? = null,
    @field:SerializedName("pending_referrals")
    val pendingReferrals: Int? = null,
    @field:SerializedName("terms")
    val terms: String? = null,
)
