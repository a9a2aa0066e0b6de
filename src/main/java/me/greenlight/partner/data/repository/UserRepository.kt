/*
 * Contract for suspending reads of the current user and of one user's avatar by id.
 */
package me.greenlight.partner.data.repository

import me.greenlight.platform.core.data.user.UserAvatarResponse
import me.greenlight.platform.core.data.user.UserResponse

interface UserRepository {
    suspend fun getUser(): UserResponse
    suspend fun getAvatar(userId: Int): UserAvatarResponse
}
