/*
 * Retrofit service whose one suspend call returns the raw Response, so callers can check the
 * status code before reading the body.
 */
package me.greenlight.platform.core.data.invest

import retrofit2.http.GET

import retrofit2.Response

interface InvestRewardsApi {

    @GET("invest/v3/is-stock-reward-eligible")
    suspend fun isStockRewardEligible(): Response<InvestStockRewardEligibilityResponse>
}
