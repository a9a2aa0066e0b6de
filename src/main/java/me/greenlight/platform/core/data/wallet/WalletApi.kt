/*
 * Declares the Retrofit endpoints for reading a wallet, changing its auto-funding settings, adding
 * funds, and reading funding history and feed messages. Each call returns an RxJava Single of the
 * raw Retrofit Response, so callers check the HTTP status before using the body. Both write calls
 * send form-encoded bodies and take the wallet id in the path.
 */
package me.greenlight.platform.core.data.wallet

import retrofit2.Response
import io.reactivex.Single
import java.math.BigDecimal
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface WalletApi {
    /**
     * Takes no parameters, and the wallet arrives inside WalletResponse, where it may be null.
     */
    @GET("wallet")
    fun wallet(): Single<Response<WalletResponse>>

    /**
     * update wallet autofunding feature
     */
    @FormUrlEncoded
    @PUT("wallet/{wallet_id}/auto-funding")
    fun walletAutoFunding(@Path("wallet_id") walletId: Int, @Field("amount") amount: BigDecimal, @Field("trigger_amount") triggerAmount: Int? = null, @Field("type") type: String, @Field("wallet_autofunding_enabled") wallet_autofunding_enabled: Boolean? = null, @Field("feature_autofunding_enabled") autofunding_enabled: Boolean? = null, @Field("feature_autofunding_account_type") autofunding_account_type: String? = null, @Field("feature_autofunding_account_id") autofunding_account_id: Int? = null): Single<Response<WalletAutoFundingUpdateResponse>>

    /**
     * Retrofit leaves null form fields out, so only the account and request ids that are given are
     * sent, while platform is always sent and defaults to "android".
     */
    @FormUrlEncoded
    @POST("wallet/{wallet_id}/funds")
    fun walletFunds(@Path("wallet_id") walletId: Int, @Field("amount") amount: BigDecimal, @Field("is_instant_funding") isInstantFunding: Boolean, @Field("ach_funding_account_id") achFundingAccountId: Int? = null, @Field("instant_funding_account_id") instantFundingAccountId: Int? = null, @Field("to_fund_funding_request_id") toFundFundingRequestId: Int? = null, @Field("platform") platform: String = "android"): Single<Response<WalletFundsCreateResponse>>

    /**
     * Wallet Funding Feature Usage History
     */
    @GET("wallet/history")
    fun walletHistory(): Single<Response<WalletHistoryResponse>>

    /**
     * When messagesOnly is null, the messages_only query parameter is left out of the URL.
     */
    @GET("wallet/history/messages")
    fun walletHistoryMessages(@Query("messages_only") messagesOnly: Boolean? = null): Single<Response<WalletHistoryMessagesResponse>>
}
