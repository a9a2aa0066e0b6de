package me.greenlight.platform.core.data.auth

import me.greenlight.platform.core.data.account.UserRegistrationAction
import me.greenlight.platform.core.data.auth.base.SignInMethodCheckResponse

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to null and are passed up to SignInMethodCheckResponse unchanged.
 */
data class EmailCheckResponse(
    @field:c_2("action") override val action: UserRegistrationAction? = null,
    @field:c_2("access_token") override val accessToken: String? = null
) : SignInMethodCheckResponse(action, accessToken) {
    companion object
}
