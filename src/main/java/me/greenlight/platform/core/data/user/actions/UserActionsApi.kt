/*
 * Declares a Retrofit call that fetches a user's notifications as a Single wrapping the full HTTP
 * response.
 */
package me.greenlight.platform.core.data.user.actions

import retrofit2.Response
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface UserActionsApi {

    @GET("notifications")
    fun getNotifications(
        @Query("userId") userId: Int
    ): Single<Response<List<UserActionResponse>>>
}
