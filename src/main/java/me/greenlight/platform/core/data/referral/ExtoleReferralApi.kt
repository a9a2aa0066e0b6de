package me.greenlight.platform.core.data.referral

import retrofit2.Response as OtpRequestCallback
import retrofit2.Call
import retrofit2.http.GET as Get

public interface ExtoleReferralApi {
  /**
   * Takes no arguments; the token comes back wrapped in an OtpRequestCallback envelope.
   */
  @Get(value = "referrals/auth")
  public fun getReferralJWT(): Call<OtpRequestCallback<ReferralAuthResponse>>
}
