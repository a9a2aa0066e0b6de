/*
 * Declares Retrofit calls on one user-actions endpoint, each decoding the list into a different
 * response type chosen by the caller, plus an update call keyed by resource id. Every call returns
 * a Single of the raw Response, so callers check status and body themselves.
 */
package me.greenlight.platform.core.data.user.actions

import retrofit2.Response
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserActionsFeaturesApi {

    @GET("user-actions")
    fun getUserActions(
        @Query("userId") userId: Int,
        @Query("types") types: String,
    ): Single<Response<List<UserActionResponse>>>

    @GET("user-actions")
    fun getOnboardingUserActions(
        @Query("userId") userId: Int,
        @Query("types") types: String,
        @Query("statuses") statuses: List<String>? = null
    ): Single<Response<List<OnboardingUserActionResponse>>>

    /**
     * Two overloads share this name. This one sends a single nullable userId, which Retrofit
     * leaves out of the query when it is null. The next one sends userIds as a repeated parameter.
     */
    @GET("user-actions")
    fun getProfileUserActions(
        @Query("userId") userId: Int?,
        @Query("types") types: String,
        @Query("statuses") statuses: List<String>? = null
    ): Single<Response<List<ProfileUserActionResponse>>>

    @GET("user-actions")
    fun getProfileUserActions(
            @Query("userIds") userIds: List<Int>,
            @Query("types") types: String,
            @Query("statuses") statuses: List<String>? = null
    ): Single<Response<List<ProfileUserActionResponse>>>

    @GET("user-actions")
    fun getFlyUpUserActions(
        @Query("userId") userId: Int,
        @Query("types") types: String,
        @Query("statuses") statuses: List<String>? = null
    ): Single<Response<List<FlyUpUserActionResponse>>>

    @PUT("user-action/{resourceId}")
    fun updateUserAction(
        @Path("resourceId") resourceId: String,
        @Body userActionRequest: UserActionRequest? = null
    ): Single<Response<List<UserActionResponse>>>
}
