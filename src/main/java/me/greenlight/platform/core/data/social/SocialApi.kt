/*
 * Retrofit interface for the social profile endpoints, using RxJava types. Reads and creation wrap
 * the body in a Response, so HTTP error codes reach the caller as values and the body must be
 * checked. The PATCH calls return Completable, which signals only completion or failure.
 */
package me.greenlight.platform.core.data.social

import retrofit2.Response
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.ArrayList

interface SocialApi {

    @GET("social/profiles")
    fun getSocialProfile(@Query("owner_id") userId: String): Single<Response<ProfilesListResponse>>

    @GET("social/bff/profile-settings/v1")
    fun getSocialProfileSettings(@Query("owner_id") userId: String): Single<Response<SocialProfileSettingsResponse>>

    /**
     * The userId argument fills the {id} path segment, and the body is a list of patch operations
     * such as SocialProfileRequest.
     */
    @PATCH("social/profiles/{id}")
    fun setPayLinkState(@Path("id") userId: String, @Body request: ArrayList<SocialProfileRequest>): io.reactivex.Completable

    @PATCH("social/profiles/{profileId}/money_accounts/{savingsGoalId}")
    fun updateSavingsGoal(
            @Path("profileId") profileId: String,
            @Path("savingsGoalId") savingsGoalId: String,
            @Body requestBody: UpdateSavingsGoalRequest
    ): io.reactivex.Completable

    @POST("social/profiles")
    fun createSocialProfile(@Body request: CreateSocialProfileRequest): Single<Response<ProfilesListResponse.SocialProfileResponse>>
}
