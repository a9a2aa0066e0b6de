/*
 * Gson-parsed reply carrying only a user, which stays null when the "user" key is missing.
 */
package me.greenlight.platform.core.data.user.registration

import me.greenlight.platform.core.data.user.legacy.User

import com.google.gson.annotations.SerializedName

data class UserPreRegisteredResponse(
    @SerializedName("user")
    val user: User? = null
)
