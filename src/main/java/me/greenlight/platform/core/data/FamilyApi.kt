/*
 * Retrofit endpoint that GETs family, passing the includeDeactivatedUsers flag as a query
 * parameter and emitting the raw response once.
 */
package me.greenlight.platform.core.data

import retrofit2.Response
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface FamilyApi {
    @GET("family")
    fun getFamilyInfoForKid(
        @Query("includeDeactivatedUsers") includeDeactivatedUsers: Boolean
    ): Single<Response<FamilyResponse>>
}
