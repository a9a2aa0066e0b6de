package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName as c_2

/**
 * signedRequest defaults to null, so the class can be built without arguments.
 */
data class CardCommentImageResponse(
    @field:c_2("signed_request")
    val signedRequest: String? = null
)
