package me.greenlight.platform.core.data.spend

import az.OtpRequestCallback
import cs.Completable
import cs.Single
import ez.Body
import ez.DELETE
import ez.GET
import ez.POST
import ez.PUT
import ez.Path
import ez.Query

interface SpendPolicyApi {

    /**
     * Only create wraps its result in OtpRequestCallback. Reads return the response directly, and
     * update and delete report only completion.
     */
    @POST("spend/{user_id}/preferences")
    fun createUserSpendPolicyPreferences(
        @Path(value = "user_id") userId: String,
        @Body body: CreateUserSpendPolicyBody
    ): Single<OtpRequestCallback<SpendPolicyResponse>>

    @GET("spend/{user_id}/preferences")
    fun getUserSpendPolicyPreferences(
        @Path(value = "user_id") userId: String,
        @Query(value = "name") name: String = "spend_save_flexibility"
    ): Single<SpendPolicyResponse>

    /**
     * This uses the same default name as getUserSpendPolicyPreferences and differs only by the
     * effective path segment.
     */
    @GET("spend/{user_id}/preferences/effective")
    fun getEffectivePreferenceValue(
        @Path(value = "user_id") userId: String,
        @Query("name") name: String = "spend_save_flexibility"
    ): Single<SpendPolicyResponse>

    @PUT("spend/{user_id}/preferences")
    fun updatePreference(
        @Path(value = "user_id") userId: String,
        @Body preference: UpdateSpendPolicyBody
    ): Completable

    /**
     * name has no default here, so every delete must name its preference explicitly.
     */
    @DELETE("spend/{user_id}/preferences")
    fun deletePreference(
        @Path(value = "user_id") userId: String,
        @Query("name") name: String
    ): Completable
}
