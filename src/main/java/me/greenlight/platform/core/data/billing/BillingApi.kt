/*
 * Billing endpoints for Retrofit: discount posts form fields and only signals success or an HTTP
 * error, while the incentive check wraps the full Response so every status reaches the caller.
 */
package me.greenlight.platform.core.data.billing

import retrofit2.Response
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface BillingApi {
    @POST("billing/discount")
    @FormUrlEncoded
    fun discount(@Field("months") months: Int, @Field("type") type: String): Completable

    @POST("billing/incentive-accepted")
    @FormUrlEncoded
    fun isIncentiveAccepted(
        @Field("months_to_consider") months: Int,
        @Field("type") type: String
    ): Single<Response<IncentiveAcceptedResponse>>
}
