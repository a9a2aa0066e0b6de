/*
 * Retrofit interface for the rewards endpoints, covering paged history, summary, auto-redemption
 * state and redemption. Each call returns an RxJava Single wrapping a Retrofit Response. Non-2xx
 * HTTP codes therefore arrive as Response values rather than Single errors, and nothing is sent
 * until the Single is subscribed.
 */
package me.greenlight.platform.core.data.credit.rewards

import retrofit2.Response
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import me.greenlight.platform.core.data.PaginationResponseDTO

interface CreditRewardsApi {

    /**
     * limit and startIndex go into the query string, so each call fetches one page.
     */
    @GET("v1/rewards/history")
    fun getHistory(@Query("limit") limit: Int, @Query("startIndex") startIndex: Int): Single<Response<PaginationResponseDTO<CreditRewardsEntryDTO>>>

    @GET("v1/rewards/auto-redemption")
    fun getAutoRedemption(): Single<Response<CreditRewardsAutoRedemptionResponseDTO>>

    /**
     * Disabling sends no body, and it returns the same DTO as the get and enable calls.
     */
    @POST("v1/rewards/auto-redemption/disable")
    fun disableAutoRedemption(): Single<Response<CreditRewardsAutoRedemptionResponseDTO>>

    @GET("v1/rewards/summary")
    fun getSummary(): Single<Response<CreditRewardsSummaryResponseDTO>>

    /**
     * Enabling needs the symbol in the JSON body.
     */
    @POST("v1/rewards/auto-redemption/enable")
    fun enableAutoRedemption(@Body body: CreditEnableAutoRedemptionRequest): Single<Response<CreditRewardsAutoRedemptionResponseDTO>>

    @POST("v1/rewards/redeem")
    fun redeem(@Body body: CreditRewardRedeemRequest): Single<Response<CreditRewardRedeemResponseDTO>>
}
