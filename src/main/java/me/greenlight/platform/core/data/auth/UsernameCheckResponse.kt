package me.greenlight.platform.core.data.auth

import me.greenlight.platform.core.data.account.UserRegistrationAction
import me.greenlight.platform.core.data.auth.base.SignInMethodCheckResponse
import me.greenlight.platform.core.data.user.legacy.User

import com.google.gson.annotations.SerializedName as c_2

/**
 * Adds preregisteredUser to the base action and token; every field defaults to null.
 */
data class UsernameCheckResponse(
    @field:c_2("preregistered_user") val preregisteredUser: User? = null,
    @field:c_2("action") override val action: UserRegistrationAction? = null,
    @field:c_2("access_token") override val accessToken: String? = null
) : SignInMethodCheckResponse(action, accessToken) {
    companion object
}
