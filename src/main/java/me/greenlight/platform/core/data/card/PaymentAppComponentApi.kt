/*
 * Retrofit interface that writes and reads a user's spend preferences through the same userId
 * path.
 */
package me.greenlight.platform.core.data.card

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface PaymentAppComponentApi {
    /**
     * Returns Unit, so any response body is ignored, and HTTP errors surface as thrown exceptions.
     */
    @PUT("spend/preferences/{userId}")
    suspend fun updatePaymentAppsPreference(
        @Path("userId") userId: String,
        @Body updatePaymentAppsPreferenceRequest: UpdatePaymentAppsPreferenceRequest,
    )

    /**
     * Same path as the PUT; the reply body is parsed into a PaymentComponentPreference.
     */
    @GET("spend/preferences/{userId}")
    suspend fun getPaymentAppsPreferences(
        @Path("userId") userId: String,
    ): PaymentComponentPreference
}
