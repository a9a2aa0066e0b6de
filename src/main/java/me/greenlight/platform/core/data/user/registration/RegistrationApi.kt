/*
 * Declares the Retrofit endpoints for sign-up and account setup: users, children, parents and
 * approvers, address and identity checks, initial funding, email, push subscriptions, order
 * confirmation and cancellation. Each relative path resolves against the Retrofit base URL.
 * Methods returning Single<Response<T>> emit the response whatever its status, so callers can read
 * error replies, while plain Single<T> and Completable signal an error on non-2xx replies.
 */
package me.greenlight.platform.core.data.user.registration

import retrofit2.Response
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.math.BigDecimal
import me.greenlight.platform.core.data.user.ValidEmailResponse
import okhttp3.ResponseBody

/**
 * Several names are overloaded, and the HTTP verb follows from which parameter list the caller
 * matches.
 */
interface RegistrationApi {
  /**
   * Optional fields default to null, and Retrofit leaves null fields out of the form body, so only
   * supplied values reach the server.
   */
  @FormUrlEncoded
  @POST("user")
  fun user(
    @Field("first_name") firstName: String? = null,
    @Field("last_name") lastName: String? = null,
    @Field("email") email: String,
    @Field("password") password: String,
    @Field("dob") dob: String? = null,
    @Field("gender") gender: String? = null,
    @Field("parental_unit_name") parentalUnitName: String? = null,
    @Field("source") source: String,
    @Field("role") role: String? = null,
    @Field("user_id") userId: Int? = null,
    @Field("access_token") accessToken: String
  ): Single<UserCreateResponse>

  /**
   * user_id fills the path segment and token goes in the query string.
   */
  @GET("user/{user_id}/pre-registered")
  fun userPreRegistered(
    @Path("user_id") userId: Int,
    @Query("token") token: String
  ): Single<UserPreRegisteredResponse>

  /**
   * A rejected address arrives as a Response with its status instead of as an error.
   */
  @FormUrlEncoded
  @PUT("address")
  fun address(
    @Field("street_address") streetAddress: String,
    @Field("street_address_2") streetAddress2: String? = null,
    @Field("city") city: String,
    @Field("state") state: String,
    @Field("postal_code") postalCode: String,
    @Field("country") country: String
  ): Single<Response<AddressUpdateResponse>>

  /**
   * Sends identity and address in one form, and neighborhood and county are dropped when null.
   */
  @FormUrlEncoded
  @PUT("verify")
  fun verify(
    @Field("ssn") ssn: String,
    @Field("dob") dob: String,
    @Field("first_name") firstName: String,
    @Field("last_name") lastName: String,
    @Field("street_address") streetAddress: String,
    @Field("street_address_2") streetAddress2: String? = null,
    @Field("city") city: String,
    @Field("state") state: String,
    @Field("postal_code") postalCode: String,
    @Field("country") country: String,
    @Field("neighborhood") neighborhood: String? = null,
    @Field("county") county: String? = null
  ): Single<Response<VerifyUpdateResponse>>

  /**
   * The PUT overload, chosen when an amount is passed; autofunding settings are sent only if
   * given.
   */
  @FormUrlEncoded
  @PUT("initial-funding")
  fun initialFunding(
    @Field("amount") amount: BigDecimal,
    @Field("autofunding_type") autofundingType: String? = null,
    @Field("autofunding_below") autofundingBelow: Int? = null
  ): Single<InitialFundingUpdateResponse>

  /**
   * The no-argument GET overload reads the current amount and any ACH-disabled message.
   */
  @GET("initial-funding")
  fun initialFunding(): Single<InitialFundingResponse>

  /**
   * Only the names are required, and is_non_app_user is sent as "true" or "false" when set.
   */
  @FormUrlEncoded
  @POST("child")
  fun addChild(
    @Field("first_name") firstName: String,
    @Field("last_name") lastName: String,
    @Field("username") username: String? = null,
    @Field("password") password: String? = null,
    @Field("phone_number") phoneNumber: String? = null,
    @Field("email") email: String? = null,
    @Field("dob") dob: String? = null,
    @Field("gender") gender: String? = null,
    @Field("is_non_app_user") isNonAppUser: Boolean? = null
  ): Single<Response<ChildCreateResponse>>

  /**
   * Partial update of one child: every field is optional, so only the non-null ones are sent. The
   * reply type is the same as for addChild.
   */
  @FormUrlEncoded
  @PUT("child/{user_id}")
  fun child(
    @Path("user_id") userId: String,
    @Field("first_name") firstName: String? = null,
    @Field("last_name") lastName: String? = null,
    @Field("phone_number") phoneNumber: String? = null,
    @Field("username") username: String? = null,
    @Field("password") password: String? = null,
    @Field("email") email: String? = null,
    @Field("dob") dob: String? = null,
    @Field("gender") gender: String? = null,
    @Field("is_non_app_user") isNonAppUser: Boolean? = null,
    @Field("referral_teen_app_enabled") referralTeenAppEnabled: Boolean? = null
  ): Single<Response<ChildCreateResponse>>

  /**
   * Unlike child(), all four login and contact fields are required here.
   */
  @FormUrlEncoded
  @PUT("child/{user_id}/enable-app")
  fun childEnableApp(
    @Path("user_id") userId: String,
    @Field("username") username: String,
    @Field("password") password: String,
    @Field("phone_number") phoneNumber: String,
    @Field("email") email: String
  ): Single<ChildEnableAppUpdateResponse>

  @FormUrlEncoded
  @PUT("email")
  fun email(@Field("email") email: String): Single<Response<EmailUpdateResponse>>

  /**
   * Phone number and the child's names are required, and the rest are sent only when non-null.
   */
  @FormUrlEncoded
  @POST("parent")
  fun parent(
    @Field("phone_number") phoneNumber: String,
    @Field("child_first_name") childFirstName: String,
    @Field("child_last_name") childLastName: String,
    @Field("message") message: String? = null,
    @Field("email") email: String? = null,
    @Field("first_name") firstName: String? = null,
    @Field("last_name") lastName: String? = null,
    @Field("dob") dob: String? = null
  ): Single<ParentCreateResponse>

  @FormUrlEncoded
  @POST("approver")
  fun approver(
    @Field("first_name") firstName: String,
    @Field("last_name") lastName: String,
    @Field("phone_number") phoneNumber: String,
    @Field("dob") dob: String? = null,
    @Field("gender") gender: String? = null
  ): Single<ApproverCreateResponse>

  /**
   * The DELETE overload takes only the id in the path and sends no body.
   */
  @DELETE("approver/{user_id}")
  fun approver(@Path("user_id") userId: Int): Single<ApproverDeleteResponse>

  @GET("app-settings")
  fun appSettings(): Single<AppSettingsResponse>

  /**
   * Completes when the reply is 2xx and signals an error otherwise.
   */
  @FormUrlEncoded
  @POST("push-subscription")
  fun pushSubscription(
    @Field("token") token: String,
    @Field("platform") platform: String
  ): Completable

  /**
   * The same request as a suspend function: it returns when the call finishes and throws on
   * failure.
   */
  @FormUrlEncoded
  @POST("push-subscription")
  suspend fun pushSubscriptionAsync(
    @Field("token") token: String,
    @Field("platform") platform: String
  )

  @HTTP(method = "DELETE", path = "push-subscription", hasBody = true)
  @FormUrlEncoded
  fun pushSubscription(@Field("token") token: String? = null): Completable

  /**
   * A POST with no form fields.
   */
  @POST("confirm-order")
  fun confirmOrder(): Single<ConfirmOrderCreateResponse>

  /**
   * The email is URL-encoded into the query string.
   */
  @GET("valid-email")
  fun validEmail(@Query("email") email: String): Single<Response<ValidEmailResponse>>

  /**
   * sub_reason is filled from cancellationSubReason, and the reply body is kept unparsed as
   * ResponseBody.
   */
  @FormUrlEncoded
  @POST("cancel-account")
  fun cancelAccount(
    @Field("cancellation_reason") cancellationReason: String,
    @Field("sub_reason") cancellationSubReason: String = ""
  ): Single<Response<ResponseBody>>
}
