/*
 * Retrofit declarations for two endpoints. A GET fetches a user's subscription features as an
 * RxJava Single. A suspending POST sends cards for eligibility filtering between a parent and a
 * child.
 */
package me.greenlight.platform.core.data.user.features

import retrofit2.Response

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SubscriptionFeaturesApi {
    /**
     * Because the result is wrapped in Response, callers can read the HTTP status and error body,
     * and non-2xx codes do not fail the Single.
     */
    @GET("v1/subscription/features")
    fun subscriptionFeatures(
        @Query("userId") userId: Int
    ): Single<Response<SubscriptionFeatures>>

    /**
     * parentId fills the path, childId goes as targetUserId; this one suspends instead of
     * returning Single.
     */
    @POST("early-lifecycle-engagement/v1/braze/{parentId}/build-filtered-cards")
    suspend fun brazeEligibilityService(
        @Path("parentId") parentId: Int,
        @Query("targetUserId") childId: Int,
        @Body brazeEligibilityRequest: BrazeEligibilityRequest
    ): BrazeEligibilityResponse
}
