/*
 * Gson-mapped reply to an access request: an optional registration action and access token, both
 * nullable.
 */
package me.greenlight.platform.core.data.auth

import com.google.gson.annotations.SerializedName

import me.greenlight.platform.core.data.account.UserRegistrationAction

data class AccessRequestCreateResponse(
    @SerializedName("action")
    val action: UserRegistrationAction? = null,

    @SerializedName("access_token")
    val accessToken: String? = null
)
