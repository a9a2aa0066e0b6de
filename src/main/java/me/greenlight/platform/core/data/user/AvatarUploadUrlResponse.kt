/*
 * Holds the signed_request string; it stays null when the JSON omits it.
 */
package me.greenlight.platform.core.data.user

import com.google.gson.annotations.SerializedName

data class AvatarUploadUrlResponse(
    @SerializedName("signed_request") val signedRequest: String? = null
)
