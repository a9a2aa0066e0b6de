/*
 * User and token returned by AuthService.reauth.
 */
package me.greenlight.platform.core.data.auth

import me.greenlight.platform.core.data.user.legacy.User

/**
 * Both fields are non-null.
 */
data class AuthResponse(val user: User, val token: String) {
    companion object
}
