package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName as c_2

/**
 * The signedRequest is nullable with a null default, so check it before use.
 */
data class CardRuleImageUploadUrlResponse(
    @field:c_2("signed_request")
    val signedRequest: String? = null
)
