/*
 * Gson-parsed card comment image reply holding an optional signed request string.
 */
package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName

data class CardCommentImageResponse(
    @field:SerializedName("signed_request")
    val signedRequest: String? = null
)
