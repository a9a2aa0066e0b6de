/*
 * Retrofit endpoints for a wallet's auto-funding, auto-pay and allowance auto-funding preferences,
 * each returned as an RxJava Single. Because every body is wrapped in Response, a non-2xx reply
 * arrives as a value rather than an error, so callers must check isSuccessful before reading the
 * body. Reads pick the wallet through the walletId query, while writes carry their ids in the JSON
 * body.
 */
package me.greenlight.platform.core.data.funding.autofunding

import retrofit2.Response

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface AutoFundingApi {
    @GET("wallet/auto-funding")
    fun getAutoFundingPreferences(
        @Query("walletId") walletId: Int,
    ): Single<Response<AutoFundingResponse>>

    /**
     * PUT creates the preference; the reply returns the autofundingPreferenceId that later PATCH
     * calls need.
     */
    @PUT("wallet/auto-funding")
    fun createAutoFundingPreferences(
        @Body createAutoFundingRequest: CreateAutoFundingRequest,
    ): Single<Response<AutoFundingResponse>>

    @PATCH("wallet/auto-funding")
    fun updateAutoFundingPreferences(
        @Body updateAutoFundingRequest: UpdateAutoFundingRequest,
    ): Single<Response<AutoFundingResponse>>

    @POST("wallet/auto-pay")
    fun createAutoPay(
        @Body createAutoPayRequest: CreateAutoPayRequest,
    ): Single<Response<AutoPayResponse>>

    /**
     * The request names the preference by autopayPreferenceId, not by wallet.
     */
    @PATCH("wallet/auto-pay")
    fun updateAutoPay(
        @Body updateAutoPayRequest: UpdateAutoPayRequest,
    ): Single<Response<AutoPayResponse>>

    /**
     * Unlike the other reads, this returns a list, one entry per auto-pay preference on the
     * wallet.
     */
    @GET("wallet/auto-pay")
    fun getAutoPay(
        @Query("walletId") walletId: Int,
    ): Single<Response<List<AutoPayResponse>>>

    @GET("wallet/allowance-autofunding")
    fun getAllowanceAutoFundingSettings(
        @Query("walletId") walletId: Int,
    ): Single<Response<AllowanceAutoFundingResponse>>

    @PATCH("wallet/allowance-autofunding")
    fun updateAllowanceAutoFundingSettings(
        @Body allowanceAutoFundingRequest: AllowanceAutoFundingRequest,
    ): Single<Response<AllowanceAutoFundingResponse>>
}
