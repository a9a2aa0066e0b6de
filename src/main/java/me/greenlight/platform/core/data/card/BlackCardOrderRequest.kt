/*
 * Request body for the card/order POST; Gson maps the fields to the annotated keys.
 */
package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName

data class BlackCardOrderRequest(
    @SerializedName("type")
    var type: String,
    @SerializedName("cardIds")
    var cardIds: List<Int>
)
