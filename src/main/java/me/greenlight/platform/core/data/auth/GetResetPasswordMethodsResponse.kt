package me.greenlight.platform.core.data.auth

import com.google.gson.annotations.SerializedName as c_2

/**
 * Neither field is nullable or defaulted, unlike the other responses here.
 */
data class GetResetPasswordMethodsResponse(
    @field:c_2("reset_method") val resetMethod: ResetPasswordMethod,
    @field:c_2("verified_email") val isEmailVerified: Boolean
)
