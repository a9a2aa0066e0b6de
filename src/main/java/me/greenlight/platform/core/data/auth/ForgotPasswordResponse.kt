/*
 * Carries the forgot-password reply; message, role and sendTo are nullable, so missing keys stay
 * null.
 */
package me.greenlight.platform.core.data.auth

import com.google.gson.annotations.SerializedName

data class ForgotPasswordResponse(
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("role")
    val role: String? = null,
    @field:SerializedName("sendTo")
    val sendTo: String? = null
) {
    companion object
}
