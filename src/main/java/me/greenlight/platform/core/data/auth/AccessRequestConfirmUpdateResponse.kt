package me.greenlight.platform.core.data.auth

import com.google.gson.annotations.SerializedName as c_2

import me.greenlight.platform.core.data.account.UserRegistrationAction
import me.greenlight.platform.core.data.user.legacy.User

data class AccessRequestConfirmUpdateResponse(
    @c_2("action")
    val action: UserRegistrationAction? = null,

    @c_2("preregistered_user")
    val preregisteredUser: User? = null,

    @c_2("access_token")
    val accessToken: String? = null
) {
    /**
     * Left empty so extension functions can be declared on
     * AccessRequestConfirmUpdateResponse.Companion.
     */
    companion object
}
