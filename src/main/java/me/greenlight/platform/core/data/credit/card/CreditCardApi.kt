/*
 * Declares the Retrofit endpoints for listing, activating, provisioning, locking and unlocking
 * credit cards, and for fetching their summary. Activate, lock and unlock each come in two forms
 * that hit the same path: one returns an RxJava Single and the other is a suspend function for
 * coroutines. Every call wraps its body in a Retrofit Response, so HTTP error codes arrive as
 * values rather than as errors, and callers must check isSuccessful before reading the body.
 */
package me.greenlight.platform.core.data.credit.card


import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import retrofit2.Response

interface CreditCardApi {
    @POST("v1/cards/activate")
    fun activateCard(
        @Body request: CreditActiveCardRequest
    ): Single<Response<CreditCardResponseDTO>>

    @POST("v1/cards/activate")
    suspend fun activateCardSuspended(
        @Body request: CreditActiveCardRequest
    ): Response<CreditCardResponseDTO>

    @GET("v1/cards")
    fun getCreditCards(): Single<Response<CreditCardListResponseDTO>>

    /**
     * The id fills the {id} path segment, and the request goes to the Android provisioning path.
     */
    @POST("v1/cards/{id}/provision/android")
    fun provision(
        @Path("id") id: String,
        @Body request: CreditProvisionRequest
    ): Single<Response<CreditProvisionResponseDTO>>

    @POST("v1/cards/{id}/lock")
    fun lockCard(@Path("id") id: String): Single<Response<CreditCardResponseDTO>>

    @POST("v1/cards/{id}/lock")
    suspend fun lockCardSuspended(@Path("id") id: String): Response<CreditCardResponseDTO>

    @POST("v1/cards/{id}/unlock")
    fun unlockCard(@Path("id") id: String): Single<Response<CreditCardResponseDTO>>

    @POST("v1/cards/{id}/unlock")
    suspend fun unlockCardSuspended(@Path("id") id: String): Response<CreditCardResponseDTO>

    @GET("v1/cards/summary")
    fun getCardsSummary(): Single<Response<CreditCardSummaryResponseDTO>>
}
