package me.greenlight.platform.core.data.user.actions

import retrofit2.Response as d_2
import io.reactivex.Single as u
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

/**
 * Shares the UserActionResponse model with UserActionsFeaturesApi, so model changes affect both.
 */
interface UserActionsApi {

    @f_2("notifications")
    fun getNotifications(
        @t_2("userId") userId: Int
    ): u<d_2<List<UserActionResponse>>>
}
