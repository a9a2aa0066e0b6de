/*
 * Declares one Retrofit call that posts a promotion check for an account and a partner.
 */
package me.greenlight.platform.core.data.partners

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PartnersApi {

    /**
     * Returning a Response means a non-2xx reply does not throw, so callers must check its status.
     */
    @POST("partner-enablement-bff/v1/promotion-verification/verify-promotion")
    suspend fun verifyPromotion(
        @Body promotionVerification: PromotionVerification
    ): Response<PromotionVerificationResponse>
}
