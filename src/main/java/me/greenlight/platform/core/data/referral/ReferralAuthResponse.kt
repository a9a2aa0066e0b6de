/*
 * Carries the JWT that getReferralJWT returns inside its Response envelope.
 */
package me.greenlight.platform.core.data.referral

public data class ReferralAuthResponse(
  val jwt: String,
)
