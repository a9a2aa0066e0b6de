/*
 * Gson-mapped result of the three-field POST auth in AuthApi: a nullable user and token.
 */
package me.greenlight.platform.core.data.auth

import com.google.gson.annotations.SerializedName

import me.greenlight.platform.core.data.user.legacy.User

data class AuthCreateResponse(
    @SerializedName("user")
    val user: User? = null,

    @SerializedName("token")
    val token: String? = null
)
