/*
 * Reads the username check reply: a possibly preregistered user, plus the action and access token,
 * which it overrides and forwards to the shared sign-in check base constructor.
 */
package me.greenlight.platform.core.data.auth

import me.greenlight.platform.core.data.account.UserRegistrationAction
import me.greenlight.platform.core.data.auth.base.SignInMethodCheckResponse
import me.greenlight.platform.core.data.user.legacy.User

import com.google.gson.annotations.SerializedName

data class UsernameCheckResponse(
    @field:SerializedName("preregistered_user") val preregisteredUser: User? = null,
    @field:SerializedName("action") override val action: UserRegistrationAction? = null,
    @field:SerializedName("access_token") override val accessToken: String? = null
) : SignInMethodCheckResponse(action, accessToken) {
    companion object
}
