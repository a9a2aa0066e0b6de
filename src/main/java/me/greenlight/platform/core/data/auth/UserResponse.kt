package me.greenlight.platform.core.data.auth

import me.greenlight.platform.core.data.user.legacy.User

import com.google.gson.annotations.SerializedName as c_2

/**
 * user has no default, unlike the other responses, yet may be null.
 */
data class UserResponse(
    @field:c_2("user") val user: User?,
)
