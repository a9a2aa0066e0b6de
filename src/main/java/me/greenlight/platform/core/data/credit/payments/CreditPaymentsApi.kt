package me.greenlight.platform.core.data.credit.payments

import retrofit2.Response as d_2

import io.reactivex.Single as u

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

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

/**
 * Several endpoints appear twice on the same path: a non-suspending form, and a suspend form
 * returning the Retrofit Response.
 */
interface CreditPaymentsApi {

    // Get Funding Sources

    @f_2("v1/payments/funding-sources")
    fun getFundingSources(): u<d_2<CreditPaymentFundingSourcesResponseDTO>>

    /**
     * Same path as getFundingSources; callers read the status and body from the returned Response
     * themselves.
     */
    @f_2("v1/payments/funding-sources")
    suspend fun fundingSources(): Response<CreditPaymentFundingSourcesResponseDTO>

    // Get Payments

    @f_2("v2/payments/summary")
    fun getPaymentSummaryResponse(): u<d_2<CreditPaymentSummaryResponseDTO>>

    @f_2("v1/payments")
    fun getPayments(
        @t_2("state") state: String?
    ): u<d_2<PaginationResponseDTO<PaymentDTO>>>

    // Get Payment Details

    @f_2("v1/payments/{token}")
    fun getPaymentDetails(
        @s_2("token") token: String,
    ): u<d_2<PaymentDTO>>

    /**
     * Pays immediately; scheduled payments go through postScheduledPayment on the schedule path
     * instead.
     */
    @o_2("v1/payments")
    fun postPayment(@a_2 paymentRequest: CreditPostPaymentRequest): u<d_2<CreditPostPaymentResponseDTO>>

    @o_2("v1/payments/schedule")
    fun postScheduledPayment(@a_2 request: CreditPostScheduledPaymentRequest): u<d_2<CreditPostScheduledPaymentResponseDTO>>

    /**
     * Takes the token of a scheduled payment and answers with a PaymentDTO.
     */
    @o_2("v1/payments/schedule/{token}/cancel")
    fun cancelPayment(
        @s_2("token") token: String,
    ): u<d_2<PaymentDTO>>

    // Get Autopay

    @f_2("v1/payments/autopay")
    fun getAutoPay(): u<d_2<AutoPayResponseDTO>>

    // Enable autopay

    @o_2("v1/payments/autopay/enable")
    fun enableAutoPay(
        @a_2
        autoPayRequest: CreditEnableAutoPayRequest
    ): u<d_2<CreditEnableAutoPayResponseDTO>>

    /**
     * Same path and body as enableAutoPay, in suspend form returning the Retrofit Response.
     */
    @o_2("v1/payments/autopay/enable")
    suspend fun enableAutoPaySuspended(
        @a_2
        autoPayRequest: CreditEnableAutoPayRequest
    ): Response<CreditEnableAutoPayResponseDTO>
    
    // Disable autopay

    @o_2("v1/payments/autopay/disable")
    fun disableAutoPay(): u<d_2<Unit>>

    /**
     * Suspend twin of disableAutoPay; the body carries nothing, so check the Response status.
     */
    @o_2("v1/payments/autopay/disable")
    suspend fun disableAutoPaySuspended(): Response<Unit>
}
