/*
 * Gson reads DREAMWORKS from lowercase dreamworks, but GREENLIGHT only by its exact constant name.
 */
package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName

enum class PromotionProvider {
    GREENLIGHT,

    @SerializedName("dreamworks")
    DREAMWORKS,
}
