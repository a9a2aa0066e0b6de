/*
 * Declares the Retrofit card endpoints: activation, freezing, debit PIN, transactions, custom and
 * replacement card orders, and digital-wallet provisioning. Each method builds a request that runs
 * only when the returned RxJava type is subscribed. Methods returning Completable or a bare Single
 * fail with an HTTP error on a non-2xx status. Those wrapping Response emit every status and leave
 * the checks to the caller. Several pairs hit the same route with different return shapes, such as
 * activateCard and cardActive.
 */
package me.greenlight.platform.core.data.card

import retrofit2.Response
import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

interface CardApi {
    /**
     * Same route as cardActive, but the updated card is decoded from the reply body; expiry_date
     * is sent form-encoded.
     */
    @PUT("card/{card_id}/active")
    @FormUrlEncoded
    fun activateCard(
        @Path("card_id") cardId: Int,
        @Field("expiry_date") expiryDate: String
    ): Single<CardUpdateResponse>

    /**
     * Retrofit sends one card_ids form field per list element, so an empty list sends none.
     */
    @PUT("custom-card/cancel")
    @FormUrlEncoded
    fun cancelCustomCards(@Field("card_ids") cardIds: List<Int>): Completable

    @PUT("card/{card_id}/active")
    @FormUrlEncoded
    fun cardActive(@Path("card_id") cardId: Int, @Field("expiry_date") expiryDate: String): Completable

    @GET("feature-auto-funding/sources")
    fun cardAutofundingSources(): Single<Response<FundingSourcesResponse>>

    @GET("card/{card_id}/debit-pin")
    fun cardDebitPin(@Path("card_id") cardId: Int): Single<Response<String>>

    @PUT("card/{card_id}/debit-pin/commit")
    fun cardDebitPinCommit(@Path("card_id") cardId: Int): Single<Response<CardDebitPinCommitUpdateResponse>>

    /**
     * DELETE on the freeze resource unfreezes, and PUT on the same path freezes; freezeCard and
     * unfreezeCard reuse these routes but return the updated card.
     */
    @DELETE("card/{card_id}/freeze")
    fun cardFreezeOff(@Path("card_id") cardId: Int): Completable

    @PUT("card/{card_id}/freeze")
    fun cardFreezeOn(@Path("card_id") cardId: Int): Completable

    @GET("card/{cardId}/card-order-status")
    fun cardOrderStatus(@Path("cardId") cardId: Int): Single<Response<List<CardOrderStep>>>

    /**
     * A null groupResults leaves group_results out of the query string; period is URL-encoded into
     * the path.
     */
    @GET("card/{card_id}/transactions/{period}")
    fun cardTransactions(
        @Path("card_id") cardId: Int,
        @Path("period") period: String,
        @Query("group_results") groupResults: Boolean? = null
    ): Single<Response<CardTransactionsResponse>>

    @GET("card/{cardId}")
    fun checkCardActivationStatusForTracking(@Path("cardId") cardId: Int): Single<Response<CardActivationStatusResponse>>

    @GET("card/{card_id}/set-debit-pin")
    fun debitPinChangeFormUrl(@Path("card_id") cardId: Int): Single<Response<DebitPinChangeFormUrlResponse>>

    /**
     * e defaults to null, which drops it from the query, while r is always sent.
     */
    @GET("debit-pin/confirm")
    fun debitPinConfirm(
        @Query("r") r: Int,
        @Query("e") e: String? = null
    ): Completable

    @GET("card/debit-pin/setupRequired")
    fun debitPinSetUpRequired(): Single<Response<DebitPinSetUpRequiredResponse>>

    @GET("card/{card_id}/digital-card")
    fun digitalCard(@Path("card_id") cardId: Int): Single<Response<DigitalCardResponse>>

    @GET("card/{cardId}/digital-card-eligible")
    fun digitalCardEligibility(@Path("cardId") cardId: Int): Single<Response<DigitalCardEligibilityResponse>>

    /**
     * All five values travel as form fields: the list expands to repeated card_ids entries and the
     * amounts are sent in their string form.
     */
    @PUT("custom-card/finish")
    @FormUrlEncoded
    fun finishCustomCards(
        @Field("card_ids") cardIds: List<Int>,
        @Field("funding_request_source_type") fundingSourceType: String,
        @Field("funding_request_source_id") fundingSourceId: Int,
        @Field("total_amount") totalAmount: BigDecimal,
        @Field("shipping_amount") shippingAmount: BigDecimal
    ): Completable

    /**
     * With encoded = true Retrofit inserts cardIds without escaping, so the caller must pass a
     * value that is already URL-safe.
     */
    @GET("card/has-free-expedited-shipping")
    fun freeExpeditedShippingEligibility(
        @Query("cardIds", encoded = true) cardIds: String
    ): Single<Response<FreeExpeditedShippingEligibilityResponse>>

    @PUT("card/{card_id}/freeze")
    fun freezeCard(@Path("card_id") cardId: Int): Single<CardUpdateResponse>

    @GET("custom-card/promo")
    fun getCustomCardPromotions(): Single<Response<CustomCardPromotionsResponse>>

    /**
     * The order is sent as a request body through the configured converter, not form-encoded.
     */
    @POST("card/order")
    fun orderBlackCard(@Body blackCardOrderRequest: BlackCardOrderRequest): Single<Response<OrderCardResponse>>

    @POST("card/{cardId}/provision")
    fun provisionCardForDigitalWallet(
        @Path("cardId") cardId: Int,
        @Body provisionRequest: ProvisionRequest
    ): Single<Response<ProvisionResponse>>

    @POST("custom-card/refuse-upgrade")
    fun refuseCardUpgrade(@Body refuseCustomCardRequest: RefuseCustomCardRequest): Completable

    @PUT(" card/{card_id}/reissue")
    fun reissueCard(
        @Path("card_id") cardId: Int,
        @Body reissueCardOrder: ReissueCardOrder
    ): Single<Response<ReissueCardResponse>>

    @GET("card/{cardId}/can-replace-card")
    fun replaceCardEligibility(@Path("cardId") cardId: Int): Single<Response<ReplaceCardEligibilityResponse?>>

    @PUT("custom-card/{card_id}/start")
    fun startCustomCard(@Path("card_id") cardId: Int): Single<Response<CustomCardStartResponse>>

    @DELETE("card/{card_id}/freeze")
    fun unfreezeCard(@Path("card_id") cardId: Int): Single<CardUpdateResponse>

    @PUT("custom-card/finished-rejected-upload")
    @FormUrlEncoded
    fun updateCustomCardOrderWithNewPhoto(@Field("order_hash") orderHash: String): Completable
}
