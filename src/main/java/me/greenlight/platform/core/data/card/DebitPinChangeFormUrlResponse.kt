/*
 * Gson model holding the URL from the camelCase "debitPinChangeFormUrl" key.
 */
package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName

data class DebitPinChangeFormUrlResponse(
    @field:SerializedName("debitPinChangeFormUrl")
    val url: String
)
