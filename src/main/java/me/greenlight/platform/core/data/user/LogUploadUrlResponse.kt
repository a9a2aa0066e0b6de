/*
 * Holds the signed_request string from a response; null when absent.
 */
package me.greenlight.platform.core.data.user

import com.google.gson.annotations.SerializedName

data class LogUploadUrlResponse (
    @SerializedName("signed_request")
    val signedRequest: String? = null
)
