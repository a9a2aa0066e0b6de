/*
 * Declares three Retrofit GET calls, each yielding an RxJava Single of the raw Response, so
 * callers see the HTTP status as well as the body.
 */
package me.greenlight.platform.core.data.dashboard

import retrofit2.Response

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface DashboardApi {

    @GET("activity")
    fun getRecentActivity(
        @Query("cardId") cardId: Int,
    ): Single<Response<RecentActivityResponse>>

    @GET("wallet")
    fun getWallet(
    ): Single<Response<GetWalletResponse>>

    @GET("give/donations")
    fun getDonations(
        @Query("cardId") cardId: Int,
    ): Single<Response<GetDonationsResponse>>
}
