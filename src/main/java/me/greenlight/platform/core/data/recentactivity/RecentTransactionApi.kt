package me.greenlight.platform.core.data.recentactivity

import cs.Call
import ez.GET
import ez.Path
import ez.Query

interface RecentTransactionApi {
    /**
     * id is an Int path segment. type is a plain String rather than RecentTransaction.Type.
     */
    @GET("transaction/{id}/details")
    fun getRecentTransactionDetails(
        @Path("id") id: Int,
        @Query("type") type: String
    ): Call<RecentTransactionDetailsResponse>
}
