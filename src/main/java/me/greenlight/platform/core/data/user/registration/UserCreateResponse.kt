/*
 * Gson-parsed reply to creating a user, holding the user and a token, each null if its key is
 * missing.
 */
package me.greenlight.platform.core.data.user.registration

import me.greenlight.platform.core.data.user.legacy.User

import com.google.gson.annotations.SerializedName

data class UserCreateResponse(
    @SerializedName("user")
    val user: User? = null,
    @SerializedName("token")
    val token: String? = null
)
