/*
 * Retrofit interface for one user's spend preferences under spend/{user_id}/preferences, using
 * RxJava types. A preference is created with a CreateUserSpendPolicyBody, read back as a
 * SpendPolicyResponse, changed with an UpdateSpendPolicyBody and removed by name.
 */
package me.greenlight.platform.core.data.spend

import retrofit2.Response
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SpendPolicyApi {

    /**
     * Only create wraps its result in Response. Reads return the response directly, and
     * update and delete report only completion.
     */
    @POST("spend/{user_id}/preferences")
    fun createUserSpendPolicyPreferences(
        @Path(value = "user_id") userId: String,
        @Body body: CreateUserSpendPolicyBody
    ): Single<Response<SpendPolicyResponse>>

    /**
     * Leaving out name queries the spend_save_flexibility preference, which matches the create
     * body's default.
     */
    @GET("spend/{user_id}/preferences")
    fun getUserSpendPolicyPreferences(
        @Path(value = "user_id") userId: String,
        @Query(value = "name") name: String = "spend_save_flexibility"
    ): Single<SpendPolicyResponse>

    /**
     * Same query shape as the plain read, but against the effective subpath.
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
     * Unlike the reads, name has no default here, so every caller must pass it.
     */
    @DELETE("spend/{user_id}/preferences")
    fun deletePreference(
        @Path(value = "user_id") userId: String,
        @Query("name") name: String
    ): Completable
}
