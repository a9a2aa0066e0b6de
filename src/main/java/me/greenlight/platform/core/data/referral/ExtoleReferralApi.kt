package me.greenlight.platform.core.data.referral

import response.OtpRequestCallback
import reactive.Call
import http.Get

public interface ExtoleReferralApi {
  /**
   * Takes no arguments; the token comes back wrapped in an OtpRequestCallback envelope.
   */
  @Get(value = "referrals/auth")
  public fun getReferralJWT(): Call<OtpRequestCallback<ReferralAuthResponse>>
}
