/*
 * Holds the parsed email check reply and passes its nullable registration action and access token
 * up to the shared sign-in check base.
 */
package me.greenlight.platform.core.data.auth

import me.greenlight.platform.core.data.account.UserRegistrationAction
import me.greenlight.platform.core.data.auth.base.SignInMethodCheckResponse

import com.google.gson.annotations.SerializedName

data class EmailCheckResponse(
    @field:SerializedName("action") override val action: UserRegistrationAction? = null,
    @field:SerializedName("access_token") override val accessToken: String? = null
) : SignInMethodCheckResponse(action, accessToken) {
    companion object
}
