/*
 * Declares two Retrofit calls that post form-encoded fields to one token endpoint: one sends
 * username and password, the other a refresh token; each returns a TokenResponse call for the
 * caller to execute.
 */
package me.greenlight.platform.authentication.v2

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

import retrofit2.Call

interface AccessTokenApi {
    /**
     * Both calls send Cache-Control: no-cache, which asks caches not to reuse a stored token
     * response without revalidating it.
     */
    @FormUrlEncoded
    @POST("v1/identity/auth/token")
    @Headers("Cache-Control: no-cache")
    fun authenticate(
        @Field("grant_type") grantType: GrantType,
        @Field("device_id") deviceUuid: String,
        @Field("username") username: String,
        @Field("password") password: String,
    ): Call<TokenResponse>

    /**
     * The grant type defaults to refresh, so a caller can pass only the device id and refresh
     * token.
     */
    @FormUrlEncoded
    @POST("v1/identity/auth/token")
    @Headers("Cache-Control: no-cache")
    fun refreshToken(
        @Field("grant_type") grantType: GrantType = GrantType.REFRESH_TOKEN,
        @Field("device_id") deviceUuid: String,
        @Field("refresh_token") refreshToken: String,
    ): Call<TokenResponse>
}
