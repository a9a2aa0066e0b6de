/*
 * Declares the Retrofit form-encoded POST endpoints for authentication: checking a phone number or
 * username together with a device UUID, and exchanging stored credentials for a new token. Each
 * method returns an unexecuted Call, which the caller must run.
 */
package me.greenlight.platform.authentication

import me.greenlight.platform.core.data.auth.AuthResponse
import me.greenlight.platform.core.data.auth.PhoneCheckCreateResponse
import me.greenlight.platform.core.data.auth.UsernameCheckResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface AccessTokenApi {
  @FormUrlEncoded
  @POST("phone-check")
  fun phoneCheck(
    @Field("phone_number")
    phoneNumber: String,
    @Field("device_uuid")
    deviceUuid: String,
  ): Call<PhoneCheckCreateResponse>

  /**
   * Retrofit leaves out fields whose value is null, so callers set only the identifier they use.
   */
  @FormUrlEncoded
  @POST("auth")
  @Headers("Cache-Control: no-cache")
  fun refreshAccessToken(
    @Field("access_token")
    accessToken: String?,
    @Field("phone_number")
    phoneNumber: String?,
    @Field("username")
    username: String?,
    @Field("password")
    password: String?,
  ): Call<AuthResponse>

  @FormUrlEncoded
  @POST("username-check")
  fun usernameCheck(
    @Field("username")
    username: String,
    @Field("device_uuid")
    deviceUuid: String,
  ): Call<UsernameCheckResponse>
}
