/*
 * Retrofit request for one transaction's details; for example, id 42 with type purchase requests
 * transaction/42/details?type=purchase.
 */
package me.greenlight.platform.core.data.recentactivity

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RecentTransactionApi {
    @GET("transaction/{id}/details")
    fun getRecentTransactionDetails(
        @Path("id") id: Int,
        @Query("type") type: String
    ): Call<RecentTransactionDetailsResponse>
}
