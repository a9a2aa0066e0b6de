/*
 * Maps lowercase JSON state strings to constants; with Gson, an unlisted string deserializes to
 * null.
 */
package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName

enum class PromotionState {
    @SerializedName("active")
    ACTIVE,

    @SerializedName("inactive")
    INACTIVE,

    @SerializedName("sold_out")
    SOLD_OUT,
}
