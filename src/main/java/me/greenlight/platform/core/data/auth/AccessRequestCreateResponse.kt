package me.greenlight.platform.core.data.auth

import com.google.gson.annotations.SerializedName as c_2

import me.greenlight.platform.core.data.account.UserRegistrationAction

/**
 * Like AccessRequestConfirmUpdateResponse but without preregisteredUser; both fields default to
 * null.
 */
data class AccessRequestCreateResponse(
    @c_2("action")
    val action: UserRegistrationAction? = null,

    @c_2("access_token")
    val accessToken: String? = null
)
