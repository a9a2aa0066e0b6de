package me.greenlight.platform.core.data.auth

import com.google.gson.annotations.SerializedName as c_2

data class AuthUpdateResponse(
    @c_2("token")
    val token: String? = null
) {
    /**
     * Left empty so extension functions can be declared on AuthUpdateResponse.Companion.
     */
    companion object
}
