package me.greenlight.platform.core.data.auth

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields default to null; sendTo uses a camelCase name, unlike snake_case elsewhere.
 */
data class ForgotPasswordResponse(
    @field:c_2("message")
    val message: String? = null,
    @field:c_2("role")
    val role: String? = null,
    @field:c_2("sendTo")
    val sendTo: String? = null
) {
    companion object
}
