package me.greenlight.platform.core.data.referral

import retrofit2.Response
import retrofit2.Call
import retrofit2.http.GET

public interface ExtoleReferralApi {
  /**
   * Takes no arguments; the token comes back wrapped in a Response envelope.
   */
  @GET(value = "referrals/auth")
  public fun getReferralJWT(): Call<Response<ReferralAuthResponse>>
}
