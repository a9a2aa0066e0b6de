/*
 * Pairs the reset method the server names with whether the email is verified.
 */
package me.greenlight.platform.core.data.auth

import com.google.gson.annotations.SerializedName

data class GetResetPasswordMethodsResponse(
    @field:SerializedName("reset_method") val resetMethod: ResetPasswordMethod,
    @field:SerializedName("verified_email") val isEmailVerified: Boolean
)
