/*
 * Declares the user-account HTTP endpoints for Retrofit, which generates the implementation; each
 * path is resolved against the client's base URL. Form endpoints send their @Field values as a
 * urlencoded body, and Retrofit leaves out any field whose value is null, so the nullable defaults
 * let a caller send only the fields it sets. Most calls return Single<Response<T>>, which succeeds
 * for any HTTP status and leaves the status check to the caller. The suspend variants return the
 * parsed body and throw on a non-2xx status, and Completable calls report only success or error.
 */
package me.greenlight.platform.core.data.user

import retrofit2.Response
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import me.greenlight.platform.core.data.user.registration.MobileWalletEligibilityResponse

interface UserApi {

  @FormUrlEncoded
  @POST("complete-user-action")
  fun completeUserAction(@Field("resourceId") resourceId: String): Single<Response<String>>

  /**
   * firstName and phoneNumber have no default and are always sent; each address field that is null
   * is left out of the body, so a partial call sends only what it names.
   */
  @FormUrlEncoded
  @PUT("user")
  fun updateUser(
    @Field("first_name") firstName: String,
    @Field("last_name") lastName: String? = null,
    @Field("phone_number") phoneNumber: String,
    @Field("street_address") streetAddress: String? = null,
    @Field("street_address_2") streetAddress2: String? = null,
    @Field("city") city: String? = null,
    @Field("state") state: String? = null,
    @Field("postal_code") postalCode: String? = null,
    @Field("country") country: String? = null,
    @Field("neighborhood") neighborhood: String? = null,
    @Field("county") county: String? = null
  ): Single<Response<UserUpdateResponse>>

  @GET("user")
  fun user(): Single<Response<UserResponse>>

  /**
   * Same request as user(), but in coroutine form it returns the body directly instead of a
   * Response wrapper, so an error status arrives as an exception.
   */
  @GET("user")
  suspend fun getUser(): UserResponse

  /**
   * Every identifier is optional: the caller passes whichever one it has and the null ones are not
   * sent, and getUserEmails accepts the same four fields.
   */
  @FormUrlEncoded
  @POST("user/init-verify-email")
  fun initializeEmailVerification(
    @Field("user_id") userId: Int? = null,
    @Field("email") email: String? = null,
    @Field("phone_number") phoneNumber: String? = null,
    @Field("username") username: String? = null
  ): Single<Response<VerifyEmailResponse>>

  @FormUrlEncoded
  @POST("user/email")
  fun getUserEmails(
    @Field("user_id") userId: Int? = null,
    @Field("email") email: String? = null,
    @Field("phone_number") phoneNumber: String? = null,
    @Field("username") username: String? = null
  ): Single<Response<UserEmailsResponse>>

  @FormUrlEncoded
  @PUT("names")
  fun names(
    @Field("preferred_name") preferredName: String? = null,
    @Field("parental_unit_name") parentalUnitName: String? = null
  ): Single<Response<NamesUpdateResponse>>

  /**
   * Wire names do not always match parameter names: alertMarketingNotifications goes out as
   * marketing_notifications_opt_in and alertChildChoreReminder as alert_on_chore_due; passing one
   * non-null flag sends only that field.
   */
  @FormUrlEncoded
  @PUT("preferences")
  fun preferences(
    @Field("alert_on_purchase_made") alertOnPurchaseMade: Boolean? = null,
    @Field("alert_on_purchase_declined") alertOnPurchaseDeclined: Boolean? = null,
    @Field("alert_card_frozen") alertCardFrozen: Boolean? = null,
    @Field("alert_message_received") alertMessageReceived: Boolean? = null,
    @Field("alert_parent_on_new_request") alertParentOnNewRequest: Boolean? = null,
    @Field("alert_parent_low_wallet_balance") alertParentLowWalletBalance: Boolean? = null,
    @Field("alert_parent_funds_available") alertParentFundsAvailable: Boolean? = null,
    @Field("alert_child_request_declined") alertChildRequestDeclined: Boolean? = null,
    @Field("alert_child_allowance_transferred") alertChildAllowanceTransferred: Boolean? = null,
    @Field("alert_child_request_approved") alertChildRequestApproved: Boolean? = null,
    @Field("alert_roundup_feature") alertRoundupFeature: Boolean? = null,
    @Field("marketing_notifications_opt_in") alertMarketingNotifications: Boolean? = null,
    @Field("alert_on_chore_due") alertChildChoreReminder: Boolean? = null,
    @Field("teen_referral_notifications_opt_in") alertTeenReferralNotifications: Boolean? = null
  ): Single<Response<PreferencesUpdateResponse>>

  @FormUrlEncoded
  @PUT("review")
  fun review(
    @Field("platform") platform: String,
    @Field("did_review") didReview: Boolean? = null
  ): Completable

  @GET("should-prompt")
  fun shouldPromptReview(): Single<Response<ShouldPromptResponse>>

  @GET("avatar-upload-url")
  fun avatarUploadUrl(
    @Query("type") type: String? = null,
    @Query("user_id") userId: Int? = null
  ): Single<Response<AvatarUploadUrlResponse>>

  /**
   * type defaults to "avatar" here and in getUserAvatar, while deleteUserAvatar requires the
   * caller to pass it.
   */
  @GET("user/{user_id}/avatar")
  fun userAvatar(@Path("user_id") userId: Int, @Query("type") type: String = "avatar"): Single<Response<UserAvatarResponse>>

  @GET("user/{user_id}/avatar")
  suspend fun getUserAvatar(@Path("user_id") userId: Int, @Query("type") type: String = "avatar"): UserAvatarResponse

  @DELETE("user/{user_id}/avatar")
  fun deleteUserAvatar(@Path("user_id") userId: Int, @Query("type") type: String): Completable

  @FormUrlEncoded
  @POST("push-subscription")
  fun pushSubscription(
    @Field("token") token: String,
    @Field("platform") platform: String = "android"
  ): Single<Response<Any>>

  @FormUrlEncoded
  @HTTP(method = "DELETE", path = "push-subscription", hasBody = true)
  fun deletePushSubscription(
    @Field("token") token: String? = null
  ): Single<Response<Any>>

  /**
   * Not form-encoded: the request object is serialized by the configured converter, and the
   * Completable gives no response body back.
   */
  @POST("user/reactivate")
  fun reactivateUser(
    @Body userReactivationRequestBody: UserReactivationRequestBody
  ): Completable

  @GET("valid-email")
  fun validEmail(
    @Query("email") email: String
  ): Single<Response<ValidEmailResponse>>

  @GET("username/available")
  fun usernameAvailability(
    @Query("username") username: String
  ): Single<Response<UsernameAvailabilityResponse>>

  @GET("savings/{user_id}/about-savings-goals")
  fun aboutSavingsGoals(@Path("user_id") userId: Int): Single<Response<String>>

  @GET("savings/about-parent-interest")
  fun aboutParentInterest(): Single<Response<String>>

  @GET("user/{user_id}/has-auth-activity")
  fun hasAuthActivity(@Path("user_id") userId: Int): Single<Response<HasAuthActivityResponse>>

  @GET("address/update-eligible")
  fun addressUpdateEligible(): Single<Response<AddressUpdateEligibleResponse>>

  @GET("user/mobile-wallet-eligible")
  fun isMobileWalletEligible(): Single<Response<MobileWalletEligibilityResponse>>

  @GET("user-referrals")
  fun userReferrals(): Single<Response<UserReferralsResponse>>
}
