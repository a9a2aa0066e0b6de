/*
 * Gson model of the reply when a custom card order starts: card id, order hash, order-flow URL and
 * an orientation string.
 */
package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName

data class CustomCardStartResponse(
    @field:SerializedName("card_id")
    val cardId: Int,
    @field:SerializedName("order_hash")
    val orderHash: String,
    @field:SerializedName("order_flow_url")
    val orderFlowUrl: String,
    @field:SerializedName("orientation")
    val orientation: String
)
