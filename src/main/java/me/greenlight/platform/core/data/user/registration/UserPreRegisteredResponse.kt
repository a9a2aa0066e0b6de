package me.greenlight.platform.core.data.user.registration

import me.greenlight.platform.core.data.user.legacy.User

import com.google.gson.annotations.SerializedName as c_2

/**
 * Carries only the user, which may be null; there is no token.
 */
data class UserPreRegisteredResponse(
    @c_2("user")
    val user: User? = null
)
