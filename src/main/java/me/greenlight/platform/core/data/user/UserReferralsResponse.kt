package me.greenlight.platform.core.data.user

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field is nullable and defaults to null. Payout and earned amounts are BigDecimal, so
 * decimal values stay exact.
 */
data class UserReferralsResponse(
    @field:JsonKey("referrer_payout")
    val referrerPayout: BigDecimal? = null,
    @field:JsonKey("referred_payout")
    val referredPayout: BigDecimal? = null,
    @field:JsonKey("earned")
    val earned: BigDecimal? = null,
    @field:JsonKey("completed_referrals")
    val completedReferrals: Int? = null,
    @field:JsonKey("pending_referrals")
    val pendingReferrals: Int? = null,
    @field:JsonKey("terms")
    val terms: String? = null,
)
