/*
 * Declares the Retrofit endpoints for funding sources: bank accounts added by number or through
 * plaid tokens, and instant funding accounts created from a processor nonce. It also covers their
 * billing address, verification by two amounts, choosing a primary account and removal. Each
 * method returns a Single of Response, so HTTP error statuses arrive as a normal emission that
 * callers must check with isSuccessful, while transport failures arrive as errors. Several names
 * are overloaded and are told apart only by their parameters and HTTP verb.
 */
package me.greenlight.platform.core.data.funding

import retrofit2.Response

import io.reactivex.Single

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import java.math.BigDecimal

interface FundingApi {

    @POST("bank-account")
    @FormUrlEncoded
    fun bankAccount(
        @Field("account_number") accountNumber: String,
        @Field("routing_number") routingNumber: String,
        @Field("name_on_account") nameOnAccount: String? = null,
        @Field("account_type") accountType: String? = null,
    ): Single<Response<BankAccountCreateResponse>>

    /**
     * A null id drops the query parameter entirely rather than sending an empty value.
     */
    @GET("billing-address")
    fun billingAddress(
        @Query("instant_funding_account_id") instantFundingAccountId: Int? = null,
    ): Single<Response<BillingAddressResponse>>

    /**
     * Overload of the GET above, chosen by its parameters; only streetAddress2 may be omitted.
     */
    @PUT("billing-address")
    @FormUrlEncoded
    fun billingAddress(
        @Field("street_address") streetAddress: String,
        @Field("street_address_2") streetAddress2: String? = null,
        @Field("city") city: String,
        @Field("state") state: String,
        @Field("postal_code") postalCode: String,
        @Field("country") country: String,
    ): Single<Response<BillingAddressUpdateResponse>>

    /**
     * Takes no id, unlike the overload further down that deletes one account by id.
     */
    @DELETE("bank-account")
    fun removeBankAccount(): Single<Response<BankAccountDeleteResponse>>

    @POST("plaid-account")
    @FormUrlEncoded
    fun plaidAccount(
        @Field("plaid_public_token") publicToken: String,
        @Field("plaid_account_id") accountId: String
    ): Single<Response<BankAccountCreateResponse>>

    /**
     * Sends a public token for an existing funding account id, with no plaid account id as
     * creation needs.
     */
    @PUT("plaid-account")
    @FormUrlEncoded
    fun updatePlaidAccount(
        @Field("funding_account_id") fundingAccountId: Int,
        @Field("plaid_public_token") publicToken: String,
    ): Single<Response<BankAccountCreateResponse>>

    @PATCH("plaid-account/sync")
    @FormUrlEncoded
    fun syncPlaidAccount(
        @Field("funding_account_id") fundingAccountId: Int
    ): Single<Response<SyncPlaidAccountResponse>>

    @DELETE("plaid-account/{ach_account_id}")
    fun deletePlaidAccount(
        @Path("ach_account_id") achAccountId: Int
    ): Single<Response<DeletePlaidAccountResponse>>

    /**
     * The routing number is placed in the path, where Retrofit URL-encodes it by default.
     */
    @GET("bank/{routing_number}")
    fun bank(
        @Path("routing_number") routingNumber: String
    ): Single<Response<BankResponse>>

    @GET("processor-client-token")
    fun processorClientToken(): Single<Response<CardProcessorSetupResponse>>

    /**
     * loadExistingCards is sent only when non-null; the no-argument overload above calls the path
     * without a provider segment.
     */
    @GET("processor-client-token/{provider}")
    fun processorClientToken(
        @Path("provider") provider: String,
        @Query("load_existing_cards") loadExistingCards: Boolean? = null,
    ): Single<Response<CardProcessorSetupResponse>>

    /**
     * loadAmount is form-encoded from its string form and left out when null.
     */
    @POST("instant-funding-account")
    @FormUrlEncoded
    fun instantFundingAccount(
        @Field("nonce") nonce: String,
        @Field("provider") provider: String,
        @Field("load_amount") loadAmount: BigDecimal? = null,
    ): Single<Response<InstantFundingAccountCreateResponse>>

    @PUT("instant-funding-account/{instant_funding_account_id}/primary")
    fun instantFundingAccountPrimary(
        @Path("instant_funding_account_id") instantFundingAccountId: Int
    ): Single<Response<InstantFundingAccountPrimaryUpdateResponse>>

    @PUT("instant-funding-account/{instant_funding_account_id}/expiry")
    @FormUrlEncoded
    fun instantFundingAccountExpiry(
        @Path("instant_funding_account_id") instantFundingAccountId: Int,
        @Field("expiry_month") expiryMonth: String,
        @Field("expiry_year") expiryYear: String,
    ): Single<Response<InstantFundingAccountExpiryUpdateResponse>>

    /**
     * Same name as the POST creator above; the single Int id parameter selects this DELETE.
     */
    @DELETE("instant-funding-account/{instant_funding_account_id}")
    fun instantFundingAccount(
        @Path("instant_funding_account_id") instantFundingAccountId: Int
    ): Single<Response<InstantFundingAccountDeleteResponse>>

    @DELETE("instant-funding-account")
    fun removeInstantFundingAccount(): Single<Response<InstantFundingAccountDeleteResponse>>

    @GET("pending-funding-accounts")
    fun getPendingAccounts(): Single<Response<PendingFundingAccountResponse>>

    /**
     * Unlike the other parameter names here this query key is camelCase; a null value omits it.
     */
    @GET("funding-accounts")
    fun fundingAccounts(
        @Query("includeExpired") includeExpired: Boolean? = null
    ): Single<Response<FundingAccountsResponse>>

    /**
     * cardId has no default, so callers must pass it explicitly; a null value is dropped from the
     * form.
     */
    @POST("custom-card/funding-sources")
    @FormUrlEncoded
    fun customCardFundingSources(
        @Field("card_id") cardId: Int?,
        @Field("is_registration") isRegistration: Boolean
    ): Single<Response<CustomCardFundingSourcesResponse>>

    @PUT("bank-account/{ach_account_id}/primary")
    fun bankAccountPrimary(
        @Path("ach_account_id") achAccountId: Int
    ): Single<Response<BankAccountPrimaryUpdateResponse>>

    @DELETE("bank-account/{ach_account_id}")
    fun removeBankAccount(
        @Path("ach_account_id") achAccountId: Int
    ): Single<Response<BankAccountDeleteResponse>>

    @DELETE("funding-accounts/remove/user-added")
    fun removeUserFundingAccounts(): Single<Response<RemoveUserFundingAccountsResponse>>

    /**
     * Both amounts are required; this mirrors bankAccountVerify below but targets an instant
     * funding account.
     */
    @PUT("instant-funding-account/{instant_funding_account_id}/verify")
    @FormUrlEncoded
    fun instantFundingAccountVerify(
        @Path("instant_funding_account_id") instantFundingAccountId: Int,
        @Field("amount_1") amount1: BigDecimal,
        @Field("amount_2") amount2: BigDecimal,
    ): Single<Response<InstantFundingAccountVerifyUpdateResponse>>

    @PUT("bank-account/{ach_account_id}/verify")
    @FormUrlEncoded
    fun bankAccountVerify(
        @Path("ach_account_id") achAccountId: Int,
        @Field("amount_1") amount1: BigDecimal,
        @Field("amount_2") amount2: BigDecimal,
    ): Single<Response<BankAccountVerifyUpdateResponse>>
}
