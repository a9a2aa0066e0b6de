package me.greenlight.platform.core.data.invest

import retrofit2.http.GET as f_2

import retrofit2.Response

interface InvestRewardsApi {

    /**
     * Returns the Retrofit Response wrapper, so callers must check the HTTP status themselves.
     */
    @f_2("invest/v3/is-stock-reward-eligible")
    suspend fun isStockRewardEligible(): Response<InvestStockRewardEligibilityResponse>
}
