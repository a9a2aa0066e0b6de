/*
 * Retrofit interface for account access: access requests and their confirm codes, voice PINs,
 * password login, change, forgot and reset, availability checks for email, phone and username, and
 * guest-user creation. The implementation Retrofit builds sends nothing until the returned Single
 * or Completable is subscribed. Methods returning Single<Response<T>> emit the raw response even
 * for error statuses, so callers read the status and body themselves. The bare
 * Single<AuthCreateResponse> instead signals an error on a non-2xx status.
 */
package me.greenlight.platform.core.data.auth

import retrofit2.Response

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AuthApi {
    /**
     * Both identifiers default to null, and Retrofit leaves null fields out of the form, so a
     * caller can send just phone_number or just email; pin_length goes as decimal text.
     */
    @FormUrlEncoded
    @POST("access-request")
    fun accessRequest(@Field("phone_number") phoneNumber: String? = null,
                      @Field("email") email: String? = null,
                      @Field("device_uuid") deviceUuid: String,
                      @Field("pin_length") pinLength: Int): Single<Response<AccessRequestCreateResponse>>

    /**
     * Unlike accessRequest, every field is required here; confirmCode is sent as its decimal text.
     */
    @FormUrlEncoded
    @PUT("access-request/confirm")
    fun accessRequestConfirm(@Field("phone_number") phoneNumber: String,
                             @Field("email") email: String,
                             @Field("device_uuid") deviceUuid: String,
                             @Field("confirm_code") confirmCode: Int): Single<Response<AccessRequestConfirmUpdateResponse>>

    /**
     * The Completable carries no body; it uses the same path as AuthService.requestVoicePin, but
     * without the no-cache header.
     */
    @FormUrlEncoded
    @POST("access-request/voice-pin")
    fun accessRequestVoicePin(@Field("phone_number") phoneNumber: String,
                              @Field("device_uuid") deviceUuid: String): Completable

    /**
     * Overload of auth below: same "auth" path, but PUT and password-change fields.
     */
    @FormUrlEncoded
    @PUT("auth")
    fun auth(@Field("current_password") currentPassword: String,
             @Field("new_password") newPassword: String): Single<Response<AuthUpdateResponse>>

    /**
     * Shares the "auth" path and POST with AuthService.login, but returns AuthCreateResponse
     * without Response.
     */
    @FormUrlEncoded
    @POST("auth")
    fun auth(@Field("phone_number") phoneNumber: String,
             @Field("access_token") accessToken: String,
             @Field("password") password: String): Single<AuthCreateResponse>

    @FormUrlEncoded
    @POST("auth/forgot")
    fun authForgot(@Field("email") email: String,
                   @Field("username") username: String): Single<Response<ForgotPasswordResponse>>

    /**
     * userId fills the path, so 42 gives auth/42/reset; newPassword and verifyPassword are both
     * sent as given.
     */
    @FormUrlEncoded
    @POST("auth/{user_id}/reset")
    fun authReset(@Path("user_id") userId: Int,
                  @Field("token") token: String,
                  @Field("device_uuid") deviceUuid: String,
                  @Field("new_password") newPassword: String,
                  @Field("verify_password") verifyPassword: String): Single<Response<AuthResetCreateResponse>>

    @FormUrlEncoded
    @POST("email-check")
    fun emailCheck(@Field("email") email: String,
                   @Field("device_uuid") deviceUuid: String): Single<Response<EmailCheckResponse>>

    /**
     * Posts to auth/reset, a different path from authReset, which puts a user id between the two
     * segments.
     */
    @FormUrlEncoded
    @POST("auth/reset")
    fun getResetPasswordMethods(@Field("username") username: String,
                                @Field("phone_number") phoneNumber: String,
                                @Field("email") email: String): Single<Response<GetResetPasswordMethodsResponse>>

    /**
     * Answers with LoginResponse, the same body type AuthService.login reads; dob is sent as the
     * caller's string.
     */
    @FormUrlEncoded
    @POST("guest-user")
    fun guestUser(@Field("role") role: String,
                  @Field("password") password: String,
                  @Field("dob") dateOfBirth: String,
                  @Field("username") userName: String): Single<Response<LoginResponse>>

    @FormUrlEncoded
    @POST("phone-check")
    fun phoneCheck(@Field("phone_number") phoneNumber: String,
                   @Field("device_uuid") deviceUuid: String): Single<Response<PhoneCheckCreateResponse>>

    @FormUrlEncoded
    @POST("username-check")
    fun usernameCheck(@Field("username") username: String,
                      @Field("device_uuid") deviceUuid: String): Single<Response<UsernameCheckResponse>>

    /**
     * The only method here without FormUrlEncoded; id fills the "{id}" placeholder.
     */
    @POST("voice-pin/{id}")
    fun voicePin(@Path("id") id: String):
            Completable
}
