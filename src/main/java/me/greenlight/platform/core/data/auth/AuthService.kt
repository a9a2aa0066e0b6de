/*
 * Retrofit interface for session work: loading the current user, logging in, re-authenticating and
 * requesting a voice PIN. Login, reauth and requestVoicePin send Cache-Control: no-cache. Login
 * and reauth both post a form to auth and differ in their optional fields and return type.
 */
package me.greenlight.platform.core.data.auth

import retrofit2.Response

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

import retrofit2.Call

interface AuthService {

    @GET("user")
    fun user(): Single<UserResponse>

    /**
     * phoneNumber, username and email default to null, and Retrofit drops null fields, so one
     * identifier can be sent with the token and password.
     */
    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("auth")
    fun login(@Field("access_token") accessToken: String,
              @Field("phone_number") phoneNumber: String? = null,
              @Field("username") username: String? = null,
              @Field("email") email: String? = null,
              @Field("password") password: String): Single<Response<LoginResponse>>

    /**
     * Returns a retrofit2 Call, not Single, so callers run it themselves, e.g. with execute().
     */
    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("auth")
    fun reauth(@Field("access_token") accessToken: String,
               @Field("phone_number") phoneNumber: String,
               @Field("username") username: String,
               @Field("password") password: String): Call<AuthResponse>

    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("access-request/voice-pin")
    fun requestVoicePin(@Field("phone_number") phoneNumber: String,
                        @Field("device_uuid") installationUUID: String): Completable
}
