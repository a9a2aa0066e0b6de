package me.greenlight.platform.authentication.v2

import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.Headers as k_2
import retrofit2.http.POST as o_2

import retrofit2.Call

/**
 * Both calls post to the same token endpoint. They differ only in grant type, and in sending a
 * username and password versus a refresh token.
 */
interface AccessTokenApi {
    @e_2
    @o_2("v1/identity/auth/token")
    @k_2("Cache-Control: no-cache")
    fun authenticate(
        @c_2("grant_type") grantType: GrantType,
        @c_2("device_id") deviceUuid: String,
        @c_2("username") username: String,
        @c_2("password") password: String,
    ): Call<TokenResponse>

    @e_2
    @o_2("v1/identity/auth/token")
    @k_2("Cache-Control: no-cache")
    fun refreshToken(
        @c_2("grant_type") grantType: GrantType = GrantType.REFRESH_TOKEN,
        @c_2("device_id") deviceUuid: String,
        @c_2("refresh_token") refreshToken: String,
    ): Call<TokenResponse>
}
