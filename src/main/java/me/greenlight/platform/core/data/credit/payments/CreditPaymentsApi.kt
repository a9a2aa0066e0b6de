/*
 * Declares the Retrofit endpoints for credit payments: funding sources, the payment summary and
 * list, one-off and scheduled payments, cancellation and autopay. Calls come as RxJava Single or
 * as suspend functions, and some endpoints are offered in both forms. Each call returns a Retrofit
 * Response, so HTTP error codes arrive as a Response for the caller to check rather than as a
 * stream error. Relative paths resolve against the Retrofit base URL.
 */
package me.greenlight.platform.core.data.credit.payments


import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import me.greenlight.platform.core.data.PaginationResponseDTO
import me.greenlight.platform.core.data.credit.PaymentDTO
import me.greenlight.platform.core.data.credit.application.CreditPostPaymentRequest
import me.greenlight.platform.core.data.credit.application.CreditPostPaymentResponseDTO
import me.greenlight.platform.core.data.credit.application.CreditPostScheduledPaymentRequest
import me.greenlight.platform.core.data.credit.application.CreditPostScheduledPaymentResponseDTO
import me.greenlight.platform.core.data.credit.autopay.AutoPayResponseDTO
import me.greenlight.platform.core.data.credit.autopay.CreditEnableAutoPayRequest
import me.greenlight.platform.core.data.credit.autopay.CreditEnableAutoPayResponseDTO

import retrofit2.Response

interface CreditPaymentsApi {

    // Get Funding Sources

    @GET("v1/payments/funding-sources")
    fun getFundingSources(): Single<Response<CreditPaymentFundingSourcesResponseDTO>>

    /**
     * Calls the same endpoint as getFundingSources for coroutine callers and suspends until the
     * response arrives.
     */
    @GET("v1/payments/funding-sources")
    suspend fun fundingSources(): Response<CreditPaymentFundingSourcesResponseDTO>

    // Get Payments

    @GET("v2/payments/summary")
    fun getPaymentSummaryResponse(): Single<Response<CreditPaymentSummaryResponseDTO>>

    /**
     * A null state leaves the query parameter out of the URL, so no state filter is sent.
     */
    @GET("v1/payments")
    fun getPayments(
        @Query("state") state: String?
    ): Single<Response<PaginationResponseDTO<PaymentDTO>>>

    // Get Payment Details

    @GET("v1/payments/{token}")
    fun getPaymentDetails(
        @Path("token") token: String,
    ): Single<Response<PaymentDTO>>

    @POST("v1/payments")
    fun postPayment(@Body paymentRequest: CreditPostPaymentRequest): Single<Response<CreditPostPaymentResponseDTO>>

    @POST("v1/payments/schedule")
    fun postScheduledPayment(@Body request: CreditPostScheduledPaymentRequest): Single<Response<CreditPostScheduledPaymentResponseDTO>>

    /**
     * Cancel is a POST on the scheduled payment's token path, and its reply is read as a
     * PaymentDTO.
     */
    @POST("v1/payments/schedule/{token}/cancel")
    fun cancelPayment(
        @Path("token") token: String,
    ): Single<Response<PaymentDTO>>

    // Get Autopay

    @GET("v1/payments/autopay")
    fun getAutoPay(): Single<Response<AutoPayResponseDTO>>

    // Enable autopay

    @POST("v1/payments/autopay/enable")
    fun enableAutoPay(
        @Body
        autoPayRequest: CreditEnableAutoPayRequest
    ): Single<Response<CreditEnableAutoPayResponseDTO>>

    /**
     * Suspend twin of enableAutoPay that posts the same body to the same path.
     */
    @POST("v1/payments/autopay/enable")
    suspend fun enableAutoPaySuspended(
        @Body
        autoPayRequest: CreditEnableAutoPayRequest
    ): Response<CreditEnableAutoPayResponseDTO>
    
    // Disable autopay

    @POST("v1/payments/autopay/disable")
    fun disableAutoPay(): Single<Response<Unit>>

    /**
     * The body is Unit, so success can be judged only from the Response status and not from
     * returned data.
     */
    @POST("v1/payments/autopay/disable")
    suspend fun disableAutoPaySuspended(): Response<Unit>
}
