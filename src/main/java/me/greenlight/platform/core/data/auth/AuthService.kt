package me.greenlight.platform.core.data.auth

import retrofit2.Response as d_2

import io.reactivex.Completable as a_2
import io.reactivex.Single as u

import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.GET as f_2
import retrofit2.http.Headers as k_2
import retrofit2.http.POST as o_2

import retrofit2.Call

interface AuthService {

    @f_2("user")
    fun user(): u<UserResponse>

    /**
     * The no-cache header line keeps each login from reusing a stored response.
     */
    @e_2
    @k_2("Cache-Control: no-cache")
    @o_2("auth")
    fun login(@c_2("access_token") accessToken: String,
              @c_2("phone_number") phoneNumber: String? = null,
              @c_2("username") username: String? = null,
              @c_2("email") email: String? = null,
              @c_2("password") password: String): u<d_2<LoginResponse>>

    /**
     * Returns a retrofit2 Call, not u, so callers run it themselves, e.g. with execute().
     */
    @e_2
    @k_2("Cache-Control: no-cache")
    @o_2("auth")
    fun reauth(@c_2("access_token") accessToken: String,
               @c_2("phone_number") phoneNumber: String,
               @c_2("username") username: String,
               @c_2("password") password: String): Call<AuthResponse>

    /**
     * Same path and fields as AuthApi.accessRequestVoicePin.
     */
    @e_2
    @k_2("Cache-Control: no-cache")
    @o_2("access-request/voice-pin")
    fun requestVoicePin(@c_2("phone_number") phoneNumber: String,
                        @c_2("device_uuid") installationUUID: String): a_2
}
