package me.greenlight.platform.core.data.auth

import com.google.gson.annotations.SerializedName as c_2

import me.greenlight.platform.core.data.user.legacy.User

/**
 * Uses the legacy User; both fields may be null.
 */
data class AuthCreateResponse(
    @c_2("user")
    val user: User? = null,

    @c_2("token")
    val token: String? = null
)
