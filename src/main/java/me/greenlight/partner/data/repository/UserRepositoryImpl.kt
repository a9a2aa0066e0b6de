/*
 * Implements UserRepository as a direct pass-through to UserApi. Each method forwards its call,
 * and any userId, unchanged, with no caching or mapping here, so results and errors come straight
 * from the API.
 */
package me.greenlight.partner.data.repository

import javax.inject.Inject
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.platform.core.data.user.UserApi
import me.greenlight.platform.core.data.user.UserAvatarResponse
import me.greenlight.platform.core.data.user.UserResponse

@ExcludeFromGeneratedCoverageReport
class UserRepositoryImpl @Inject constructor(
    private val userApi: UserApi
) : UserRepository {

    override suspend fun getUser(): UserResponse {
        return userApi.getUser()
    }

    override suspend fun getAvatar(userId: Int): UserAvatarResponse {
        return userApi.getUserAvatar(userId)
    }
}
