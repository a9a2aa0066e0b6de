package me.greenlight.platform.core.data.credit.rewards

import retrofit2.Response as d_2
import io.reactivex.Single as u
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import me.greenlight.platform.core.data.PaginationResponseDTO

interface CreditRewardsApi {

    /**
     * Fetches one page of reward entries, selected by limit and startIndex.
     */
    @GET("v1/rewards/history")
    fun getHistory(@Query("limit") limit: Int, @Query("startIndex") startIndex: Int): u<d_2<PaginationResponseDTO<CreditRewardsEntryDTO>>>

    @GET("v1/rewards/auto-redemption")
    fun getAutoRedemption(): u<d_2<CreditRewardsAutoRedemptionResponseDTO>>

    /**
     * Enable and disable both return the auto-redemption state after the change.
     */
    @POST("v1/rewards/auto-redemption/disable")
    fun disableAutoRedemption(): u<d_2<CreditRewardsAutoRedemptionResponseDTO>>

    @GET("v1/rewards/summary")
    fun getSummary(): u<d_2<CreditRewardsSummaryResponseDTO>>

    /**
     * The request body carries the symbol that auto-redemption is turned on with.
     */
    @POST("v1/rewards/auto-redemption/enable")
    fun enableAutoRedemption(@Body body: CreditEnableAutoRedemptionRequest): u<d_2<CreditRewardsAutoRedemptionResponseDTO>>

    @POST("v1/rewards/redeem")
    fun redeem(@Body body: CreditRewardRedeemRequest): u<d_2<CreditRewardRedeemResponseDTO>>
}
