/*
 * Gson-mapped reply to the access-request confirm call. It carries an optional registration
 * action, preregistered user and access token, all nullable and defaulting to null.
 */
package me.greenlight.platform.core.data.auth

import com.google.gson.annotations.SerializedName

import me.greenlight.platform.core.data.account.UserRegistrationAction
import me.greenlight.platform.core.data.user.legacy.User

data class AccessRequestConfirmUpdateResponse(
    @SerializedName("action")
    val action: UserRegistrationAction? = null,

    @SerializedName("preregistered_user")
    val preregisteredUser: User? = null,

    @SerializedName("access_token")
    val accessToken: String? = null
) {
    companion object
}
