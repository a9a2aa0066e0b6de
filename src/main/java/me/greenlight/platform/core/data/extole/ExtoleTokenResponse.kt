/*
 * Token reply that ExtoleApi.getToken emits directly, with each property read by Gson from the
 * JSON key named in its annotation.
 */
package me.greenlight.platform.core.data.extole

import com.google.gson.annotations.SerializedName

data class ExtoleTokenResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expries_in")
    val expiresIn: Int,
    @SerializedName("scopes")
    val scopes: List<String>,
)
