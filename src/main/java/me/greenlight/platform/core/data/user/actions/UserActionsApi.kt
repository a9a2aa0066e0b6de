package me.greenlight.platform.core.data.user.actions

import az.d_2
import cs.u
import ez.f_2
import ez.t_2

/**
 * Shares the UserActionResponse model with UserActionsFeaturesApi, so model changes affect both.
 */
interface UserActionsApi {

    @f_2("notifications")
    fun getNotifications(
        @t_2("userId") userId: Int
    ): u<d_2<List<UserActionResponse>>>
}
