package me.greenlight.platform.core.data.auth

import retrofit2.Response as d_2

import io.reactivex.Completable as a_2
import io.reactivex.Single as u

import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2

interface AuthApi {
    /**
     * phoneNumber and email both default to null; deviceUuid and pinLength are always sent.
     */
    @e_2
    @o_2("access-request")
    fun accessRequest(@c_2("phone_number") phoneNumber: String? = null,
                      @c_2("email") email: String? = null,
                      @c_2("device_uuid") deviceUuid: String,
                      @c_2("pin_length") pinLength: Int): u<d_2<AccessRequestCreateResponse>>

    /**
     * Unlike accessRequest, phoneNumber and email are both required here.
     */
    @e_2
    @p_2("access-request/confirm")
    fun accessRequestConfirm(@c_2("phone_number") phoneNumber: String,
                             @c_2("email") email: String,
                             @c_2("device_uuid") deviceUuid: String,
                             @c_2("confirm_code") confirmCode: Int): u<d_2<AccessRequestConfirmUpdateResponse>>

    /**
     * Same path and fields as AuthService.requestVoicePin.
     */
    @e_2
    @o_2("access-request/voice-pin")
    fun accessRequestVoicePin(@c_2("phone_number") phoneNumber: String,
                              @c_2("device_uuid") deviceUuid: String): a_2

    /**
     * Overload of auth below: same "auth" path, but p_2 and password-change fields.
     */
    @e_2
    @p_2("auth")
    fun auth(@c_2("current_password") currentPassword: String,
             @c_2("new_password") newPassword: String): u<d_2<AuthUpdateResponse>>

    /**
     * Shares the "auth" path and o_2 with AuthService.login, but returns AuthCreateResponse
     * without d_2.
     */
    @e_2
    @o_2("auth")
    fun auth(@c_2("phone_number") phoneNumber: String,
             @c_2("access_token") accessToken: String,
             @c_2("password") password: String): u<AuthCreateResponse>

    @e_2
    @o_2("auth/forgot")
    fun authForgot(@c_2("email") email: String,
                   @c_2("username") username: String): u<d_2<ForgotPasswordResponse>>

    /**
     * The "{user_id}" placeholder name must match the key on userId, which is an Int.
     */
    @e_2
    @o_2("auth/{user_id}/reset")
    fun authReset(@s_2("user_id") userId: Int,
                  @c_2("token") token: String,
                  @c_2("device_uuid") deviceUuid: String,
                  @c_2("new_password") newPassword: String,
                  @c_2("verify_password") verifyPassword: String): u<d_2<AuthResetCreateResponse>>

    @e_2
    @o_2("email-check")
    fun emailCheck(@c_2("email") email: String,
                   @c_2("device_uuid") deviceUuid: String): u<d_2<EmailCheckResponse>>

    @e_2
    @o_2("auth/reset")
    fun getResetPasswordMethods(@c_2("username") username: String,
                                @c_2("phone_number") phoneNumber: String,
                                @c_2("email") email: String): u<d_2<GetResetPasswordMethodsResponse>>

    @e_2
    @o_2("guest-user")
    fun guestUser(@c_2("role") role: String,
                  @c_2("password") password: String,
                  @c_2("dob") dateOfBirth: String,
                  @c_2("username") userName: String): u<d_2<LoginResponse>>

    @e_2
    @o_2("phone-check")
    fun phoneCheck(@c_2("phone_number") phoneNumber: String,
                   @c_2("device_uuid") deviceUuid: String): u<d_2<PhoneCheckCreateResponse>>

    @e_2
    @o_2("username-check")
    fun usernameCheck(@c_2("username") username: String,
                      @c_2("device_uuid") deviceUuid: String): u<d_2<UsernameCheckResponse>>

    /**
     * The only method here without e_2; id fills the "{id}" placeholder.
     */
    @o_2("voice-pin/{id}")
    fun voicePin(@s_2("id") id: String):
            a_2
}
