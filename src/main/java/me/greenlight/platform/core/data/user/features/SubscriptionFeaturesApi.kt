package me.greenlight.platform.core.data.user.features

import callbacks.OtpRequestCallback

import reactive.AsyncSource

import http.AlertComparator
import http.Get
import http.Post
import http.Path
import http.Query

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
