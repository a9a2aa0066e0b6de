/*
 * Retrofit endpoints for prepaid subscriptions; each emits a Single wrapping Response, so callers
 * check HTTP status themselves.
 */
package me.greenlight.platform.core.data.subscription

import retrofit2.Response
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface SubscriptionApi {
    /**
     * Redeems the given code, substituted into the URL path.
     */
    @PUT("prepaid-subscription/v1/subscription/redeem/{code}")
    fun redeemSubscription(
        @Path("code") code: String
    ): Single<Response<SubscriptionResponse>>

    @GET("prepaid-subscription/v1/prepaid-credit/balance")
    fun subscriptionBalance(): Single<Response<SubscriptionBalanceResponse>>
}
