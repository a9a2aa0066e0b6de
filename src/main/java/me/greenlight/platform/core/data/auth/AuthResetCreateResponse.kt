package me.greenlight.platform.core.data.auth

import com.google.gson.annotations.SerializedName as c_2

import me.greenlight.platform.core.data.user.legacy.User

/**
 * Uses the legacy User; all three fields default to null and may be absent.
 */
data class AuthResetCreateResponse(
    @c_2("message")
    val message: String? = null,

    @c_2("user")
    val user: User? = null,

    @c_2("access_token")
    val accessToken: String? = null
)
