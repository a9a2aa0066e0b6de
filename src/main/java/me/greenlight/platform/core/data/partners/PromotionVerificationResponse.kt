/*
 * Reply to the promotion check, holding a main text and a sub text.
 */
package me.greenlight.platform.core.data.partners

import com.google.gson.annotations.SerializedName

data class PromotionVerificationResponse(
    val text: String,
    @SerializedName("sub_text") val subText: String
)
