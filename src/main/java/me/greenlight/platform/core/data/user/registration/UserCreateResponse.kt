package me.greenlight.platform.core.data.user.registration

import me.greenlight.platform.core.data.user.legacy.User

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are nullable with null defaults, so callers must handle either missing.
 */
data class UserCreateResponse(
    @c_2("user")
    val user: User? = null,
    @c_2("token")
    val token: String? = null
)
