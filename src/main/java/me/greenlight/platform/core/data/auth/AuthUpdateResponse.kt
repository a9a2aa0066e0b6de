/*
 * Gson-mapped reply to the password-change PUT auth in AuthApi: a single nullable token.
 */
package me.greenlight.platform.core.data.auth

import com.google.gson.annotations.SerializedName

data class AuthUpdateResponse(
    @SerializedName("token")
    val token: String? = null
) {
    companion object
}
