package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike CustomCard, this class is not Parcelable, so it cannot go into a Bundle or Intent as a
 * whole. All four fields are required.
 */
data class CustomCardStartResponse(
    @field:c_2("card_id")
    val cardId: Int,
    @field:c_2("order_hash")
    val orderHash: String,
    @field:c_2("order_flow_url")
    val orderFlowUrl: String,
    @field:c_2("orientation")
    val orientation: String
)
