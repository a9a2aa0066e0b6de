package me.greenlight.platform.core.data.rewards

import retrofit2.Response
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The two endpoints spell their query keys differently (cardId versus card_id). Each key is sent
 * exactly as written, so do not unify them.
 */
interface RewardsApi {
    /**
     * Returns the status of the rewards program.
     *
     * @param cardId Card ID
     * @param payoutType Payout type
     */
    @GET("rewards/status")
    fun rewardsStatus(
            @Query("cardId") cardId: String,
            @Query("payoutType") payoutType: String
    ): Single<Response<RewardsStatusResponse>>

    /**
     * Returns the payouts from the rewards program.
     *
     * @param cardId Card ID
     * @param payoutType Payout type
     */
    @GET("rewards/payouts")
    fun rewardsPayouts(
            @Query("card_id") cardId: String,
            @Query("payout_type") payoutType: String
    ): Single<Response<RewardsPayoutsResponse>>
}
