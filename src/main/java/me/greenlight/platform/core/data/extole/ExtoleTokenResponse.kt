package me.greenlight.platform.core.data.extole

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields are non-null without defaults; expiresIn reads key "expries_in" as written.
 */
data class ExtoleTokenResponse(
    @c_2("access_token")
    val accessToken: String,
    @c_2("expries_in")
    val expiresIn: Int,
    @c_2("scopes")
    val scopes: List<String>,
)
