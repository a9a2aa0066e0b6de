package me.greenlight.platform.core.data.auth

import me.greenlight.platform.core.data.user.User

/**
 * Both fields are non-null, and User is the non-legacy type, unlike AuthCreateResponse.
 */
data class AuthResponse(val user: User, val token: String) {
    companion object
}
