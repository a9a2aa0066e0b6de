/*
 * Wraps the user returned under the JSON key user, which may be null.
 */
package me.greenlight.platform.core.data.auth

import me.greenlight.platform.core.data.user.legacy.User

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @field:SerializedName("user") val user: User?,
)
