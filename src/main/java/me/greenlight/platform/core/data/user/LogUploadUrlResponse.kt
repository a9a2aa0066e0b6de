package me.greenlight.platform.core.data.user

import com.google.gson.annotations.SerializedName as c_2

/**
 * signedRequest defaults to null when omitted in construction, so callers must handle null.
 */
data class LogUploadUrlResponse (
    @c_2("signed_request")
    val signedRequest: String? = null
)
