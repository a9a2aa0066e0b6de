/*
 * Gson reads the signed_request string into this field, which stays null if absent.
 */
package me.greenlight.platform.core.data.rules

import com.google.gson.annotations.SerializedName

data class CardRuleImageUploadUrlResponse(
    @field:SerializedName("signed_request")
    val signedRequest: String? = null
)
