package me.greenlight.platform.core.data.user.actions

import retrofit2.Response as d_2
import io.reactivex.Single as u
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

interface UserActionsFeaturesApi {

    /**
     * All read methods use the same "user-actions" path and differ only in parameters and response
     * model.
     */
    @f_2("user-actions")
    fun getUserActions(
        @t_2("userId") userId: Int,
        @t_2("types") types: String,
    ): u<d_2<List<UserActionResponse>>>

    @f_2("user-actions")
    fun getOnboardingUserActions(
        @t_2("userId") userId: Int,
        @t_2("types") types: String,
        @t_2("statuses") statuses: List<String>? = null
    ): u<d_2<List<OnboardingUserActionResponse>>>

    /**
     * Two overloads: this one takes a nullable single userId, the next a list under "userIds".
     * Kotlin picks one by argument type.
     */
    @f_2("user-actions")
    fun getProfileUserActions(
        @t_2("userId") userId: Int?,
        @t_2("types") types: String,
        @t_2("statuses") statuses: List<String>? = null
    ): u<d_2<List<ProfileUserActionResponse>>>

    @f_2("user-actions")
    fun getProfileUserActions(
            @t_2("userIds") userIds: List<Int>,
            @t_2("types") types: String,
            @t_2("statuses") statuses: List<String>? = null
    ): u<d_2<List<ProfileUserActionResponse>>>

    @f_2("user-actions")
    fun getFlyUpUserActions(
        @t_2("userId") userId: Int,
        @t_2("types") types: String,
        @t_2("statuses") statuses: List<String>? = null
    ): u<d_2<List<FlyUpUserActionResponse>>>

    /**
     * userActionRequest defaults to null, so callers may omit it.
     */
    @p_2("user-action/{resourceId}")
    fun updateUserAction(
        @s_2("resourceId") resourceId: String,
        @a_2 userActionRequest: UserActionRequest? = null
    ): u<d_2<List<UserActionResponse>>>
}
