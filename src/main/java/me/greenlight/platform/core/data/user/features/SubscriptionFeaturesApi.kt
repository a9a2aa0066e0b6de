package me.greenlight.platform.core.data.user.features

import retrofit2.Response as OtpRequestCallback

import io.reactivex.Single as AsyncSource

import retrofit2.http.Body as AlertComparator
import retrofit2.http.GET as Get
import retrofit2.http.POST as Post
import retrofit2.http.Path
import retrofit2.http.Query

interface SubscriptionFeaturesApi {
    /**
     * userId goes out as an Int, while Feature.userId comes back as a String.
     */
    @Get("v1/subscription/features")
    fun subscriptionFeatures(
        @Query("userId") userId: Int
    ): AsyncSource<OtpRequestCallback<SubscriptionFeatures>>

    /**
     * parentId fills the path, childId goes as targetUserId; this one suspends instead of
     * returning AsyncSource.
     */
    @Post("early-lifecycle-engagement/v1/braze/{parentId}/build-filtered-cards")
    suspend fun brazeEligibilityService(
        @Path("parentId") parentId: Int,
        @Query("targetUserId") childId: Int,
        @AlertComparator brazeEligibilityRequest: BrazeEligibilityRequest
    ): BrazeEligibilityResponse
}
